/*
 * When clicked, opens the camera to save a photo into a file in app storage that is shared through
 * a FileProvider URI. That URI, or null if no picture was taken, is passed to the callback through
 * CameraResultCallback, and then the picker dialog is dismissed.
 */
package app.poster.listeners

import android.app.Dialog
import android.content.Context
import android.net.Uri
import android.view.View
import androidx.activity.result.ActivityResultRegistry
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.FileProvider
import premium.AppContainer
import java.io.File

class CameraPickListener(
    private val owner: TextGradient,
    private val context: Context,
    private val registry: ActivityResultRegistry,
    private val dialog: Dialog,
    private val callback: (Uri?) -> Unit
) : View.OnClickListener {

    override fun onClick(v: View) {
        // The file name never changes, so each new photo overwrites the one before it.
        val cameraImage = File(context.filesDir, "camera_photo.png")
        val cameraImageUri = FileProvider.getUriForFile(
            context,
            context.applicationContext.packageName + ".provider",
            cameraImage.absoluteFile
        )
        val pickMedia = registry.register("", ActivityResultContracts.TakePicture(), CameraResultCallback(callback, cameraImageUri))
        pickMedia.launch(cameraImageUri)
        AppContainer.getInstance().capturePhoto()
        dialog.dismiss()
    }
}
