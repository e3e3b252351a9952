package app.adapters

import q.i_2
import q.j_2

/**
 * Every request event, including errors, is ignored.
 */
class EmptyRequestListener2 : i_2.b {
    override fun onStart(request: i_2) { }
    override fun onCancel(request: i_2) { }
    override fun onError(request: i_2, throwable: Throwable) { }
    override fun onSuccess(
        request: i_2,
        metadata: j_2.a_2
    ) { }
}
