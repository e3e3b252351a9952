/*
 * Click handler on the main screen that starts the TextEditorhome activity through an explicit
 * intent with no extras.
 */
package app.listeners

import android.content.Intent
import android.view.View
import com.dramevex.allwishes3dGif.ui.activies.SmMainActivity
import com.dramevex.allwishes3dGif.ui.activies.TextEditorhome

/** Opens the quote card maker. */
class PersonalizeClickListener(private val activity: SmMainActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.startActivity(Intent(activity, TextEditorhome::class.java))
    }
}
