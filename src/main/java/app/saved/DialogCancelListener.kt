/*
 * Answers a removal dialog's No button by calling setCancelable(false) on the builder that made
 * it.
 */
package app.saved

import android.app.AlertDialog
import android.content.DialogInterface

class DialogCancelListener(
    private val builder: AlertDialog.Builder
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        builder.setCancelable(false)
    }
}
