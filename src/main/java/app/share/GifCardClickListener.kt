/*
 * On click, either starts a Glide download of gifUrl with a FileSaveListener wrapping a
 * GifShareCallback attached, or shares the constructor's view as an image through ShareHelper, and
 * then closes dialog.
 */
package app.share

import android.app.Activity
import android.app.Dialog
import android.view.View
import com.bumptech.glide.Glide

class GifCardClickListener(
    private val flag: String,
    private val gifUrl: String?,
    private val view: View,
    private val activity: Activity,
    private val dialog: Dialog
) : View.OnClickListener {

    override fun onClick(view: View?) {
        if (flag == "GIFCARD") {
            // Handle GIF card logic
            gifUrl?.let { url ->
                val callback = GifShareCallback(activity)
                Glide.with(activity)
                    .downloadOnly()
                    .load(url)
                    .addListener(FileSaveListener(callback))
                    .submit()
                // Runs right after submit without waiting for the download; a null gifUrl skips
                // this whole block and leaves dialog open.
                dialog.dismiss()
            }
        } else {
            // Handle other view logic
            ShareHelper.shareViewAsImage(activity, this.view)
            dialog.dismiss()
        }
    }
}
