/*
 * Dismisses selectImgDialog without picking a source, so selectionMode and the background stay
 * unchanged.
 */
package app.listeners

import android.view.View
import com.dramevex.allwishes3dGif.ui.activies.QuoteCreateCardActivity

/** Closes the background dialog. */
class SelectCancelListener(private val activity: QuoteCreateCardActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.selectImgDialog.dismiss()
    }
}
