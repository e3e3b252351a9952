/*
 * Success callback for Coil requests that ignores the request and result metadata entirely.
 */
package app.adapters

import coil.request.ImageRequest
import coil.request.ImageResult

object IgnoreRequestSuccessHandler : (ImageRequest, ImageResult.Metadata) -> Unit {
    override fun invoke(request: ImageRequest, metadata: ImageResult.Metadata) { }
}
