package app.poster.listeners

import android.net.Uri
import androidx.activity.result.ActivityResultCallback

class CameraResultCallback(
    private val callback: (Uri?) -> Unit,
    private val cameraImageUri: Uri
) : ActivityResultCallback<Boolean> {
    /**
     * Always passes the target URI on, whatever result holds.
     */
    override fun onActivityResult(result: Boolean?) {
        callback(cameraImageUri)
    }
}
