/*
 * Shows binding errors in an overlay on a root view and keeps that overlay fed with the errors of
 * whatever binding the provider currently holds. The constructor builds the collector and then
 * calls observeBinding, which either subscribes to binding changes or tears the overlay down.
 * attachRoot and observeBinding share rootView and errorOverlay.
 */
package app.binding

import android.view.ViewGroup
import app.runtime.BindingEntry
import app.runtime.BindingProvider

class ViewRootBinder(
    errorCollectors: ErrorCollectors,
    var enabled: Boolean,
    val bindingProvider: BindingProvider,
) {
    val errorCollector = ErrorCollector(errorCollectors)
    var rootView: ViewGroup? = null
    var errorOverlay: ErrorOverlay? = null

    init {
        observeBinding()
    }

    fun attachRoot(root: ViewGroup) {
        // The root is kept even when disabled, so a later enabled observeBinding call can still
        // build the overlay for it.
        rootView = root
        if (!enabled) return
        errorOverlay?.close()
        errorOverlay = ErrorOverlay(root, errorCollector)
    }

    fun observeBinding() {
        if (enabled) {
            // Re-subscribes the error collector to the errors of each new binding
            val observer: (BindingEntry) -> Unit = { binding ->
                val collector = errorCollector
                collector.subscription?.close()
                val source = collector.errorCollectors.getOrCreate(binding.tag, binding.data)
                val errorObserver = collector.errorObserver
                source.observers.add(errorObserver)
                errorObserver.invoke(source.errors, source.warnings)
                collector.subscription = ErrorSubscription(source, errorObserver)
            }
            val provider = bindingProvider
            // Running the observer on the current binding subscribes at once rather than waiting
            // for the provider's next change.
            observer.invoke(provider.binding)
            provider.observers.add(observer)
            // Re-attaching the stored root replaces any old overlay.
            rootView?.let { attachRoot(it) }
        } else {
            errorOverlay?.close()
            errorOverlay = null
        }
    }
}
