package app.adapters

import q.i_2
import q.j_2

/**
 * Singleton that ignores both arguments, so it can be passed wherever this callback is required.
 */
object NoOpRequestSuccessListener : Function2<i_2, j_2.a_2, Unit> {
    override fun invoke(request: i_2, metadata: j_2.a_2) {}
}
