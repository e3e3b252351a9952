/*
 * Passes the result URI straight to the stored lambda, including null when nothing was chosen.
 */
package app.poster.listeners

import android.net.Uri
import androidx.activity.result.ActivityResultCallback

/**
 * Lets a lambda receive activity results.
 */
class FunctionResultCallback(private val callback: (Uri?) -> Unit) : ActivityResultCallback<Uri?> {

    override fun onActivityResult(result: Uri?) {
        callback(result)
    }
}
