/*
 * Implements Coil's ImageRequest.Listener with empty bodies for its start, cancel, error and
 * success callbacks, so none of these events triggers any work.
 */
package app.adapters

import coil.request.ImageRequest
import coil.request.ImageResult

/**
 * Every request event, including errors, is ignored.
 */
class EmptyRequestListener2 : ImageRequest.Listener {
    /**
     * Each callback is overridden explicitly, so it does nothing regardless of any default the
     * interface provides.
     */
    override fun onStart(request: ImageRequest) { }
    override fun onCancel(request: ImageRequest) { }
    override fun onError(request: ImageRequest, throwable: Throwable) { }
    override fun onSuccess(
        request: ImageRequest,
        metadata: ImageResult.Metadata
    ) { }
}
