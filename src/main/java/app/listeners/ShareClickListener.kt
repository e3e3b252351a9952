/*
 * Shares a plain-text message with the app name and its store link, built from packageName,
 * through the system share sheet.
 */
package app.listeners

import android.content.Intent
import android.view.View
import com.dramevex.allwishes3dGif.R
import com.dramevex.allwishes3dGif.ui.activies.SmMainActivity

/** Shares the app's store link as text. */
class ShareClickListener(private val activity: SmMainActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        val shareIntent = Intent(Intent.ACTION_SEND)
        shareIntent.type = "text/plain"
        shareIntent.putExtra(
            Intent.EXTRA_TEXT,
            "Download\n" + activity.getString(R.string.app_name) + "\n" +
                "https://play.google.com/store/apps/details?id=" + activity.packageName + "\n"
        )
        // createChooser shows the picker every time, even if the user set a default app for
        // sharing text.
        activity.startActivity(Intent.createChooser(shareIntent, "choose one"))
    }
}
