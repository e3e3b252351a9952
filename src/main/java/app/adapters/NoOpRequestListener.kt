/*
 * Implements Coil's ImageRequest.Listener with empty bodies for all four callbacks: start,
 * success, error and cancel. Attaching it leaves the request's behavior unchanged.
 */
package app.adapters

import coil.request.ImageRequest
import coil.request.ImageResult

class NoOpRequestListener : ImageRequest.Listener {

    override fun onStart(request: ImageRequest) { }

    override fun onSuccess(request: ImageRequest, metadata: ImageResult.Metadata) { }

    override fun onError(request: ImageRequest, throwable: Throwable) { }

    override fun onCancel(request: ImageRequest) { }
}
