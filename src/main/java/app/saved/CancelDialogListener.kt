/*
 * Handles the No button of a removal dialog by calling setCancelable(false) on its builder.
 */
package app.saved

import android.app.AlertDialog
import android.content.DialogInterface

class CancelDialogListener(
    private val builder: AlertDialog.Builder
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        builder.setCancelable(false)
    }
}
