/*
 * Click handler on the main screen that starts SearchActivity through an explicit intent carrying
 * no extras.
 */
package app.listeners

import android.content.Intent
import android.view.View
import com.dramevex.allwishes3dGif.ui.activies.SearchActivity
import com.dramevex.allwishes3dGif.ui.activies.SmMainActivity

/** Opens the category search. */
class SearchClickListener(private val activity: SmMainActivity, private val id: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.startActivity(Intent(activity, SearchActivity::class.java))
    }
}
