/*
 * Starts the festival quotes screen for the home activity's current category. It sends the fixed
 * "Greeting" marker and the category name read at tap time, the same extras the cards listener
 * sends.
 */
package listeners

import android.content.Intent
import android.view.View
import com.dramevex.allwishes3dGif.ui.activies.FestivalQuotes
import com.dramevex.allwishes3dGif.ui.activies.SmHomeActivity

/** Opens the quotes of the greeting home's category, in greeting mode. */
class QuotesClickListener(private val activity: SmHomeActivity, private val id: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        val intent = Intent(activity, FestivalQuotes::class.java)
        intent.putExtra("GREETINGKEY", "Greeting")
        intent.putExtra("CATNAMEKEY", activity.categoryName)
        activity.startActivity(intent)
    }
}
