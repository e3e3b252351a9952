/*
 * Keeps a shared, nullable RecyclerWithHeaderBinding and an Observer wrapper that hands each
 * LiveData value on to an ObserverFunction.
 */
package com.dramevex.allwishes3dGif.ui.activies

import androidx.lifecycle.Observer
import editor.ObserverFunction
import app.ui.RecyclerWithHeaderBinding
import kotlin.jvm.internal.FunctionAdapter

object AppHolder {

    @JvmField
    var binding: RecyclerWithHeaderBinding? = null

    internal class ObserverForwarder(private val function: ObserverFunction) : Observer<Any?>,
        FunctionAdapter {
        override fun onChanged(value: Any?) {
            function.invoke(value)
        }

        override fun equals(other: Any?): Boolean {
            // Two forwarders wrapping the same function compare equal, and hashCode follows the
            // function to match, so lookups by equality treat them as one observer.
            if (other is Observer<*> && other is FunctionAdapter) return function == other.getFunctionDelegate()
            return false
        }

        override fun getFunctionDelegate(): Function<*> = function
        override fun hashCode(): Int = function.hashCode()
    }
}
