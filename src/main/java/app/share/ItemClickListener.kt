/*
 * Saves the data string through ShareHelper in a mode picked by flag, shows the success dialog
 * from activity and closes dialog; applyDialog only supplies the context and is left open.
 */
package app.share

import android.app.Activity
import android.app.Dialog
import android.view.View

class ItemClickListener(
    private val flag: String,
    private val data: String,
    private val applyDialog: Dialog,
    private val activity: Activity,
    private val dialog: Dialog

) : View.OnClickListener {


    override fun onClick(view: View) {
        // Flag StickerITEM maps to mode STICKERITEM and GIFITEM keeps its name. Any other flag,
        // including a different casing of those two, saves as CARDITEM.
        when (flag) {
            "GIFITEM" -> {
                val context = applyDialog.context
                ShareHelper.saveImageToFile("GIFITEM", data, "", context)
                ShareHelper.showDownloadSuccessDialog(activity)
                dialog.dismiss()
            }

            "StickerITEM" -> {
                val context = applyDialog.context
                ShareHelper.saveImageToFile("STICKERITEM", data, "", context)
                ShareHelper.showDownloadSuccessDialog(activity)
                dialog.dismiss()
            }

            else -> {
                val context = applyDialog.context
                ShareHelper.saveImageToFile("CARDITEM", data, "", context)
                ShareHelper.showDownloadSuccessDialog(activity)
                dialog.dismiss()
            }
        }

    }
}
