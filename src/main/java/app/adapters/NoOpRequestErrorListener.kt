package app.adapters

import q.i_2

/**
 * Swallows the error: the throwable is neither logged nor rethrown.
 */
object NoOpRequestErrorListener : Function2<i_2, Throwable, Unit> {

    override fun invoke(request: i_2, throwable: Throwable) {}
}
