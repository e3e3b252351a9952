/*
 * Click handler that dismisses whichever dialog it was built with.
 */
package app.listeners

import android.app.Dialog
import android.view.View

/** Closes the dialog. */
class DialogDismissListener(private val dialog: Dialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismiss()
    }
}
