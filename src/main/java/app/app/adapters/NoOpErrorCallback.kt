package app.adapters

import q.i_2

/**
 * Accepts a request and its error and ignores both.
 */
private val NoOpErrorCallback = { _: i_2, _: Throwable -> }
