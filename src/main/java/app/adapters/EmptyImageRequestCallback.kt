/*
 * Coil ImageRequest listener whose start, success, error and cancel callbacks all do nothing, for
 * requests that need a listener but no reaction.
 */
package app.adapters

import coil.request.ImageRequest
import coil.request.ImageResult

class EmptyImageRequestCallback : ImageRequest.Listener {
    override fun onCancel(request: ImageRequest) {}
    override fun onError(request: ImageRequest, throwable: Throwable) {}
    override fun onStart(request: ImageRequest) {}
    override fun onSuccess(
        request: ImageRequest,
        metadata: ImageResult.Metadata
    ) { }
}
