/*
 * Sets the back-arrow navigation icon on the secondary toolbar whenever navigation reaches the
 * poster home fragment.
 */
package app.poster.listeners

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import com.dramevex.allwishes3dGif.R
import com.dramevex.allwishes3dGif.ui.activies.poster.PosterCatListActivity

class DestinationChangeListener(
    private val activity: PosterCatListActivity
) : NavController.OnDestinationChangedListener {

    override fun onDestinationChanged(controller: NavController, destination: NavDestination, arguments: Bundle?) {
        // Other destinations leave the icon as it is, so the icon set last stays in place.
        if (destination.id == R.id.posterHomeFragment) {
            activity.binding.contentContainer.toolbar.secondaryToolbar.setNavigationIcon(R.drawable.baseline_arrow_back_24)
        }
    }
}
