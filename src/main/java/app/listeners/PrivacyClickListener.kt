/*
 * Click handler that sends the privacy policy URL from string resources to whatever app handles
 * ACTION_VIEW for it, usually a browser.
 */
package app.listeners

import android.content.Intent
import android.net.Uri
import android.view.View
import com.dramevex.allwishes3dGif.R
import com.dramevex.allwishes3dGif.ui.activies.SmMainActivity

/** Opens the privacy policy page. */
class PrivacyClickListener(private val activity: SmMainActivity, private val id: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(activity.getString(R.string.ph_privacy_policy_link))))
    }
}
