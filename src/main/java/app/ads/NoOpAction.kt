/*
 * A no-argument function that does nothing, with one shared instance in the companion object.
 */
package app.ads

class NoOpAction : () -> Unit {
    companion object {
        val instance = NoOpAction()
    }

    override fun invoke() {}
}
