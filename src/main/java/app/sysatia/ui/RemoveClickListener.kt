/*
 * Opens a confirmation dialog for removing one card. Yes and No get listeners built from the same
 * adapter and position.
 */
package app.sysatia.ui

import android.app.AlertDialog
import android.text.Html
import android.view.View
import com.dramevex.allwishes3dGif.R

class RemoveClickListener(adapter: SaveGifCardPreviewAdapter, position: Int) : View.OnClickListener {
    val adapter: SaveGifCardPreviewAdapter = adapter
    val position: Int = position

    @Override
    override fun onClick(v: View) {
        val builder: AlertDialog.Builder =
            AlertDialog.Builder(adapter.activity, R.style.AlertDialog)
        // Html.fromHtml gives the title and the button labels a fixed dark font colour.
        builder.setTitle(
            Html.fromHtml(
                "<font color='#100F0F'>Do you want to Remove?</font>"
            )
        )
        builder.setPositiveButton(
            Html.fromHtml("<font color='#100F0F'>Yes</font>"),
            ConfirmDeleteListener(adapter, position)
        )
        builder.setNegativeButton(
            Html.fromHtml("<font color='#100F0F'>No</font>"),
            NonCancelableDialogListener(builder)
        )
        val alertDialog: AlertDialog = builder.create()
        // The back key and taps outside the dialog cannot close it, so only Yes or No can.
        alertDialog.setCancelable(false)
        alertDialog.show()
    }
}
