package app.adapters

import q.i_2
import q.j_2

/**
 * All four lifecycle callbacks are empty, so no request event has any effect.
 */
class NoOpRequestListener : i_2.b {

    override fun onStart(request: i_2) { }

    override fun onSuccess(request: i_2, metadata: j_2.a_2) { }

    override fun onError(request: i_2, throwable: Throwable) { }

    override fun onCancel(request: i_2) { }
}
