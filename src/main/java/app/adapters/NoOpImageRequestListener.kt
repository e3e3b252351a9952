/*
 * Coil ImageRequest listener with empty start, success, error and cancel callbacks, so attaching
 * it changes nothing about how a request behaves.
 */
package app.adapters

import coil.request.ImageRequest
import coil.request.ImageResult

class NoOpImageRequestListener : ImageRequest.Listener {
    override fun onCancel(request: ImageRequest) {}
    override fun onError(request: ImageRequest, throwable: Throwable) {}
    override fun onStart(request: ImageRequest) {}
    override fun onSuccess(request: ImageRequest, metadata: ImageResult.Metadata) {}
}
