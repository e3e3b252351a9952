package app.listeners

import android.content.Intent
import android.net.Uri
import android.view.View
import com.dramevex.allwishes3dGif.ui.activies.SmMainActivity

/** Opens the app's store page, where the user rates it. */
class RateUsClickListener(private val activity: SmMainActivity, private val id: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.startActivity(
            Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + activity.packageName))
        )
    }
}
