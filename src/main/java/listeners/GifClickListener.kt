package listeners

import android.content.Intent
import android.view.View
import com.dramevex.allwishes3dGif.ui.activies.FestivalGif
import com.dramevex.allwishes3dGif.ui.activies.SmHomeActivity

/** Opens the GIFs of the greeting home's category, in greeting mode. */
class GifClickListener(private val activity: SmHomeActivity, private val id: Int) : View.OnClickListener {
    /**
     * Each click builds a new intent for the FestivalGif screen, whichever view was clicked.
     */
    override fun onClick(v: View?) {
        val intent = Intent(activity, FestivalGif::class.java)
        intent.putExtra("GREETINGKEY", "Greeting")
        // The category name is read when the click happens, not when the listener is created, so
        // it carries whatever the activity holds at that moment.
        intent.putExtra("CATNAMEKEY", activity.categoryName)
        activity.startActivity(intent)
    }
}
