/*
 * Click handler on the main screen that starts PosterCatListActivity through an explicit intent
 * carrying no extras.
 */
package app.listeners

import android.content.Intent
import android.view.View
import com.dramevex.allwishes3dGif.ui.activies.SmMainActivity
import com.dramevex.allwishes3dGif.ui.activies.poster.PosterCatListActivity

/** Opens the poster maker. */
class PosterClickListener(private val activity: SmMainActivity, private val id: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.startActivity(Intent(activity, PosterCatListActivity::class.java))
    }
}
