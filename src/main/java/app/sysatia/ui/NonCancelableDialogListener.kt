/*
 * Handles the No button by only marking the builder non-cancelable, which affects dialogs the
 * builder creates afterwards.
 */
package app.sysatia.ui

import android.app.AlertDialog
import android.content.DialogInterface

class NonCancelableDialogListener(val builder: AlertDialog.Builder) :
    DialogInterface.OnClickListener {
    @Override
    override fun onClick(dialog: DialogInterface, which: Int) {
        builder.setCancelable(false)
    }
}
