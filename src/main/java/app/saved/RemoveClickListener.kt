/*
 * Opens a confirmation dialog when a saved item's delete button is clicked. Yes passes the adapter
 * and position to DeleteConfirmListener, which removes the file, and No goes to
 * CancelDialogListener.
 */
package app.saved

import android.app.AlertDialog
import android.text.Html
import android.view.View
import com.dramevex.allwishes3dGif.R

class RemoveClickListener(private val adapter: SavedAdapter, private val position: Int) :
    View.OnClickListener {
    override fun onClick(v: View) {
        val builder: AlertDialog.Builder =
            AlertDialog.Builder(adapter.context, R.style.AlertDialog)
        val text: String = "<font color='#100F0F'>Do you want to Remove?</font>"
        builder.setTitle(Html.fromHtml(text))
        val yes: String = "<font color='#100F0F'>Yes</font>"
        val no: String = "<font color='#100F0F'>No</font>"
        builder.setPositiveButton(
            Html.fromHtml(yes),
            DeleteConfirmListener(adapter, position)
        )
        builder.setNegativeButton(
            Html.fromHtml(no),
            CancelDialogListener(builder)
        )
        val alert: AlertDialog = builder.create()
        // Blocks dismissal by back press or outside touch, so only a button closes the dialog.
        alert.setCancelable(false)
        alert.show()
    }
}
