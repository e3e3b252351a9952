/*
 * A function object that, given a list position, writes the position and the fragment's
 * previousCategory into the bundle, then navigates from the background list to the create-card
 * screen with that bundle.
 */
package app.poster.listeners

import android.os.Bundle
import androidx.navigation.fragment.findNavController
import com.dramevex.allwishes3dGif.R
import com.dramevex.allwishes3dGif.ui.activies.poster.BackgroundListFragment

class NavigateToCreateCardLambda(
    private val bundle: Bundle,
    private val fragment: BackgroundListFragment
) : (Int) -> Unit {

    /**
     * The same bundle is reused on every call, so each call overwrites the values written by the
     * one before.
     */
    override fun invoke(position: Int) {
        bundle.putInt("position", position)
        bundle.putString("filePath", fragment.previousCategory)
        fragment.run {
            val controller = findNavController()
            // Throws when the fragment is no longer attached to an activity.
            requireActivity()
            controller.navigate(R.id.action_backgroundListFragment_to_createCardFragment, bundle)
        }
    }
}
