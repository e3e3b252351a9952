/*
 * Dismisses the activity's imageBgDialog on click, leaving the card's current background as it is.
 */
package app.listeners

import android.view.View
import com.dramevex.allwishes3dGif.ui.activies.QuoteCreateCardActivity

/** Closes the background list dialog. */
class DialogCancelListener(private val activity: QuoteCreateCardActivity, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.imageBgDialog.dismiss()
    }
}
