package app.adapters

import q.i_2
import q.j_2

/**
 * Accepts a request and its metadata and ignores both.
 */
private val NoOpRequestCallback = { _: i_2, _: j_2.a_2 -> }
