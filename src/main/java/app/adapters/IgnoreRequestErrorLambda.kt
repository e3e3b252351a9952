/*
 * No-op error lambda for Coil requests, ignoring request and throwable alike.
 */
package app.adapters

import coil.request.ImageRequest

object IgnoreRequestErrorLambda : (ImageRequest, Throwable) -> Unit {
    override fun invoke(request: ImageRequest, throwable: Throwable) { }
}
