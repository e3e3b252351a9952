/*
 * Handles a click in one of two ways chosen by kind. With 0, target is cast to the poster list
 * activity and goes back; with any other value, target is cast to a Dialog and dismissed.
 */
package app.poster.listeners

import android.app.Dialog
import android.view.View
import androidx.navigation.findNavController
import com.dramevex.allwishes3dGif.R
import com.dramevex.allwishes3dGif.ui.activies.poster.PosterCatListActivity

class DispatchClickListener(
    private val target: Any,
    private val kind: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val activity = target as PosterCatListActivity
                val navController = activity.findNavController(R.id.nav_host_fragment)
                // On the home fragment the back press goes to the activity; on any other
                // destination only the nav back stack is popped, by one step.
                if (navController.currentDestination?.id == R.id.posterHomeFragment) {
                    @Suppress("DEPRECATION") activity.onBackPressed()
                } else {
                    navController.popBackStack()
                }
            }

            else -> {
                val dialog = target as Dialog
                dialog.dismiss()
            }
        }
    }
}
