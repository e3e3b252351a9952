/*
 * Click handler on the main screen that starts SaveHomeActivity through an explicit intent
 * carrying no extras.
 */
package app.listeners

import android.content.Intent
import android.view.View
import com.dramevex.allwishes3dGif.ui.activies.SmMainActivity
import com.dramevex.allwishes3dGif.ui.saved.SaveHomeActivity

/** Opens the saved items. */
class SaveClickListener(private val activity: SmMainActivity, private val id: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.startActivity(Intent(activity, SaveHomeActivity::class.java))
    }
}
