/*
 * Opens the remote background list via showImageBgDialog, then dismisses the image source dialog
 * so only the list remains.
 */
package app.listeners

import android.view.View
import com.dramevex.allwishes3dGif.ui.activies.QuoteCreateCardActivity

/** Background from the list of backgrounds. */
class SelectBgListener(
    private val kind: Int,
    private val activity: QuoteCreateCardActivity,
    private val context: QuoteCreateCardActivity
) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.showImageBgDialog(context)
        activity.selectImgDialog.dismiss()
    }
}
