/*
 * No-op success lambda for Coil requests; both request and metadata are discarded.
 */
package app.adapters

import coil.request.ImageRequest
import coil.request.ImageResult

object IgnoreRequestSuccessLambda : (ImageRequest, ImageResult.Metadata) -> Unit {
    override fun invoke(request: ImageRequest, metadata: ImageResult.Metadata) { }
}
