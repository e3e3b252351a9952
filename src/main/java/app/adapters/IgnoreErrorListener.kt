package app.adapters

import coil.request.ImageRequest

/**
 * A Coil-style error callback that takes the request and the throwable and does nothing.
 */
val IgnoreErrorListener = { _: ImageRequest, _: Throwable -> }
