package app.poster.listeners

import android.net.Uri
import androidx.activity.result.ActivityResultCallback

class CameraResultCallback(
    private val callback: (Uri?) -> Unit,
    private val cameraImageUri: Uri
) : ActivityResultCallback<Boolean> {
    /**
     * Passes the target URI on when a picture was taken, else null.
     */
    override fun onActivityResult(result: Boolean?) {
        callback(if (result == true) cameraImageUri else null)
    }
}
