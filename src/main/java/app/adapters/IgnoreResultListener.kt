package app.adapters

import q.i_2
import q.j_2

/**
 * Same shape as IgnoreSuccessListener: takes a request and a result and ignores both.
 */
val IgnoreResultListener = { _: i_2, _: j_2.a_2 -> }
