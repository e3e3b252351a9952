/*
 * Click handler that opens the system app details screen; the package: URI built from packageName
 * points it at this app.
 */
package app.listeners

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.View
import com.dramevex.allwishes3dGif.ui.activies.SmMainActivity

/** Opens the app's system settings (notifications, permissions). */
class SettingsClickListener(private val activity: SmMainActivity, private val id: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.startActivity(
            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + activity.packageName))
        )
    }
}
