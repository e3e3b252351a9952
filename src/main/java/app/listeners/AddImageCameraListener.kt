package app.listeners

import android.app.Dialog
import android.view.View
import androidx.core.content.FileProvider
import com.dramevex.allwishes3dGif.ui.activies.QuoteCreateCardActivity
import java.io.File
import kotlin.jvm.internal.Ref

/** An image sticker from the camera: the photo is written to a file of the app, then TakePictureCallback. */
class AddImageCameraListener(
    private val kind: Int,
    private val activity: QuoteCreateCardActivity,
    private val dialog: Ref.ObjectRef<Dialog>
) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.selectionMode = ""
        val photo = File(activity.filesDir, "card_photo.png")
        activity.selectedImageUri = FileProvider.getUriForFile(activity, activity.packageName + ".provider", photo)
        activity.takePictureLauncher.launch(activity.selectedImageUri)
        dialog.element.dismiss()
    }
}
