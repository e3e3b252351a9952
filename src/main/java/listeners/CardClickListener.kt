/*
 * Starts the festival cards screen for the home activity's current category. The extras carry the
 * fixed "Greeting" marker and the category name as read at tap time, which may be null.
 */
package listeners

import android.content.Intent
import android.view.View
import com.dramevex.allwishes3dGif.ui.activies.FestivalCards
import com.dramevex.allwishes3dGif.ui.activies.SmHomeActivity

/** Opens the cards of the greeting home's category, in greeting mode. */
class CardClickListener(private val activity: SmHomeActivity, private val id: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        val intent = Intent(activity, FestivalCards::class.java)
        intent.putExtra("GREETINGKEY", "Greeting")
        intent.putExtra("CATNAMEKEY", activity.categoryName)
        activity.startActivity(intent)
    }
}
