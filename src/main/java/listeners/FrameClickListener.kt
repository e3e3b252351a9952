/*
 * Starts the frames activity for the category the home activity holds at tap time, passing its
 * name under "category" and false under "isEdit".
 */
package listeners

import android.content.Intent
import android.view.View
import com.dramevex.allwishes3dGif.ui.activies.SmHomeActivity
import com.talvinex.frames.FramesMainActivity

/** Opens the frames for the greeting home's category. */
class FrameClickListener(private val activity: SmHomeActivity, private val id: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.startActivity(
            Intent(activity, FramesMainActivity::class.java).putExtra("category", activity.categoryName).putExtra("isEdit", false)
        )
    }
}
