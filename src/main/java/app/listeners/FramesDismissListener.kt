/*
 * Click handler that dismisses the given frames dialog and does nothing else.
 */
package app.listeners

import android.app.Dialog
import android.view.View

/** Closes the frames dialog. */
class FramesDismissListener(private val dialog: Dialog, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismiss()
    }
}
