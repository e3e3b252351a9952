/*
 * Marks the next image as a background with selectionMode "ABC", launches the camera for a result
 * under cameraRequestCode, then closes the source dialog.
 */
package app.listeners

import android.content.Intent
import android.provider.MediaStore
import android.view.View
import com.dramevex.allwishes3dGif.ui.activies.QuoteCreateCardActivity

/** Background from the camera (its thumbnail): answered in onActivityResult (cameraRequestCode). */
class SelectFromCameraListener(private val activity: QuoteCreateCardActivity, private val kind: Int) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        activity.selectionMode = "ABC"
        // Without EXTRA_OUTPUT the camera returns only a small thumbnail in the result data.
        activity.startActivityForResult(Intent(MediaStore.ACTION_IMAGE_CAPTURE), activity.cameraRequestCode)
        activity.selectImgDialog.dismiss()
    }
}
