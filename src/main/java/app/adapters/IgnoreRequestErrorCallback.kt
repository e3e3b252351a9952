/*
 * Coil error callback that accepts a request and throwable and ignores both.
 */
package app.adapters

import coil.request.ImageRequest

object IgnoreRequestErrorCallback : (ImageRequest, Throwable) -> Unit {
    override fun invoke(request: ImageRequest, throwable: Throwable) { }
}
