/*
 * Turns the flag into a ShareHelper save mode: QUOTES saves as SAVEQUOTES, CARDdata and QUOTESCARD
 * both save as CARDITEM, and every other flag saves as FRAMESAVE. Each branch then shows the
 * success dialog and closes dismissDialog, in that order.
 */
package app.share

import android.app.Activity
import android.app.Dialog
import android.view.View

/**
 * Saves the data view in a save mode chosen by the flag, shows the success dialog, then closes
 * dismissDialog. The dialog is only read for its context.
 */
class FlagClickListener(
    private val flag: String,
    private val dialog: Dialog,
    private val data: View,
    private val activity: Activity,
    private val dismissDialog: Dialog,

    ) : View.OnClickListener {
    override fun onClick(view: View) {

        // Matching is exact and case-sensitive, so a flag such as quotes lands in the else branch.
        when (flag) {
            "QUOTES" -> {
                val context = dialog.context
                ShareHelper.saveViewToDirectory(context, data, "SAVEQUOTES")
                ShareHelper.showDownloadSuccessDialog(activity)
                dismissDialog.dismiss()
            }

            "CARDdata" -> {
                ShareHelper.saveViewToDirectory(activity, data, "CARDITEM")
                ShareHelper.showDownloadSuccessDialog(activity)
                dismissDialog.dismiss()
            }

            "QUOTESCARD" -> {
                // Writes a marker to standard output; apart from that, this branch acts like
                // CARDdata.
                System.out.println("PERDATA")
                ShareHelper.saveViewToDirectory(activity, data, "CARDITEM")
                ShareHelper.showDownloadSuccessDialog(activity)
                dismissDialog.dismiss()
            }

            else -> {
                ShareHelper.saveViewToDirectory(activity, data, "FRAMESAVE")
                ShareHelper.showDownloadSuccessDialog(activity)
                dismissDialog.dismiss()
            }
        }
    }
}
