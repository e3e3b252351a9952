package app.poster.listeners

import android.net.Uri
import androidx.activity.result.ActivityResultCallback
import com.google.android.gms.tasks.OnSuccessListener

/**
 * Lets one lambda receive both activity results and Play services task successes.
 */
class FunctionResultCallback(private val callback: (Uri?) -> Unit) : ActivityResultCallback<Uri?>, OnSuccessListener<Uri?> {

    override fun onActivityResult(result: Uri?) {
        callback(result)
    }

    override fun onSuccess(result: Uri?) {
        callback(result)
    }
}
