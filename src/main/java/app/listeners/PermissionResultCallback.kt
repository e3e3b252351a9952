package app.listeners

import androidx.activity.result.ActivityResultCallback
import com.dramevex.allwishes3dGif.ui.activies.SmMainActivity

/** The notification permission answer needs no action: the app works either way. */
class PermissionResultCallback(private val activity: SmMainActivity) : ActivityResultCallback<Boolean> {
    override fun onActivityResult(result: Boolean) {
    }
}
