/*
 * On click, closes dismissDialog, starts SaveHomeActivity through an explicit intent from
 * activity, then closes applyDialog, so the new screen is launched before the second dialog goes
 * away.
 */
package app.share

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.view.View
import com.dramevex.allwishes3dGif.ui.saved.SaveHomeActivity

class SaveNavigateListener(
    private val dismissDialog: Dialog,
    private val activity: Activity,
    private val applyDialog: Dialog,
) : View.OnClickListener {

    override fun onClick(view: View) {
        dismissDialog.dismiss()
        activity.startActivity(Intent(activity, SaveHomeActivity::class.java))
        applyDialog.dismiss()
    }
}
