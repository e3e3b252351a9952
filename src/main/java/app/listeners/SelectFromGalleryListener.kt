/*
 * Marks the next image as a background with selectionMode "ABC", opens a picker over external
 * images for a result under galleryRequestCode, then closes the source dialog.
 * startActivityForResult returns at once, so the dialog closes before any image comes back.
 */
package app.listeners

import android.content.Intent
import android.provider.MediaStore
import android.view.View
import com.dramevex.allwishes3dGif.ui.activies.QuoteCreateCardActivity

/** Background from the gallery: answered in onActivityResult (galleryRequestCode). */
class SelectFromGalleryListener(private val activity: QuoteCreateCardActivity, private val kind: Int) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        activity.selectionMode = "ABC"
        activity.startActivityForResult(
            Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI).setType("image/*"),
            activity.galleryRequestCode
        )
        activity.selectImgDialog.dismiss()
    }
}
