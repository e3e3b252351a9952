/*
 * Holds a Coil error callback that ignores the request and its error.
 */
package app.adapters

import coil.request.ImageRequest

private val NoOpErrorCallback = { _: ImageRequest, _: Throwable -> }
