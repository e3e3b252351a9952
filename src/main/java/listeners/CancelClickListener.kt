/*
 * Dismisses the dialog on any button press, whichever button it was.
 */
package listeners

import android.content.DialogInterface

/** Closes the error dialog. */
class CancelClickListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}
