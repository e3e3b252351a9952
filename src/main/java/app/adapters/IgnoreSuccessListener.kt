package app.adapters

import q.i_2
import q.j_2

/**
 * Callback that takes a request and its result and does nothing with either.
 */
val IgnoreSuccessListener = { _: i_2, _: j_2.a_2 -> }
