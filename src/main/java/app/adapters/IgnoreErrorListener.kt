package app.adapters

import q.i_2

/**
 * Error callback that drops both the request and the throwable. Nothing is logged.
 */
val IgnoreErrorListener = { _: i_2, _: Throwable -> }
