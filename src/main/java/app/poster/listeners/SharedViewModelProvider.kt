/*
 * Returns the SharedPosterViewModel scoped to the fragment's activity, so every fragment of that
 * activity gets the same instance; it throws if the fragment is detached.
 */
package app.poster.listeners

import androidx.lifecycle.ViewModelProvider
import viewmodels.SharedPosterViewModel
import com.dramevex.allwishes3dGif.ui.activies.poster.CreateCardFragment

class SharedViewModelProvider(
    private val fragment: CreateCardFragment
) : () -> SharedPosterViewModel {

    override fun invoke(): SharedPosterViewModel {
        return ViewModelProvider(fragment.requireActivity()).get(SharedPosterViewModel::class.java)
    }
}
