/*
 * Error handler for Coil requests; discards the request and the throwable.
 */
package app.adapters

import coil.request.ImageRequest

object IgnoreRequestErrorHandler : (ImageRequest, Throwable) -> Unit {
    override fun invoke(request: ImageRequest, throwable: Throwable) {}
}
