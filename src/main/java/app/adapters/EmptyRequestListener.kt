/*
 * Implements Coil's ImageRequest.Listener with all four callbacks overridden to do nothing, so a
 * request can carry a listener that reacts to no event.
 */
package app.adapters

import coil.request.ImageRequest
import coil.request.ImageResult

class EmptyRequestListener : ImageRequest.Listener {
    override fun onStart(request: ImageRequest) {
        // no-op
    }

    override fun onCancel(request: ImageRequest) {
        // no-op
    }

    override fun onError(request: ImageRequest, throwable: Throwable) {
        // no-op
    }

    override fun onSuccess(request: ImageRequest, metadata: ImageResult.Metadata) {
        // no-op
    }
}
