/*
 * A single shared Coil success callback that receives the request and its result metadata and does
 * nothing with either.
 */
package app.adapters

import coil.request.ImageRequest
import coil.request.ImageResult

object NoOpRequestSuccessListener : Function2<ImageRequest, ImageResult.Metadata, Unit> {
    override fun invoke(request: ImageRequest, metadata: ImageResult.Metadata) {}
}
