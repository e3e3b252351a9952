/*
 * A single shared Coil error callback that takes a request and a throwable and ignores both.
 */
package app.adapters

import coil.request.ImageRequest

object NoOpRequestErrorListener : Function2<ImageRequest, Throwable, Unit> {

    override fun invoke(request: ImageRequest, throwable: Throwable) {}
}
