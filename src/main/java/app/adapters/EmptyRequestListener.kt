package app.adapters

import q.i_2
import q.j_2

/**
 * Every request callback is a no-op. It is for callers that need a listener but ignore all events.
 */
class EmptyRequestListener : i_2.b {
    override fun onStart(request: i_2) {
        // no-op
    }

    override fun onCancel(request: i_2) {
        // no-op
    }

    override fun onError(request: i_2, throwable: Throwable) {
        // no-op
    }

    override fun onSuccess(request: i_2, metadata: j_2.a_2) {
        // no-op
    }
}
