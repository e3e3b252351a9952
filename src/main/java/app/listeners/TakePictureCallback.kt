package app.listeners

import androidx.activity.result.ActivityResultCallback
import com.dramevex.allwishes3dGif.ui.activies.QuoteCreateCardActivity

/** The camera's answer: the photo written to selectedImageUri goes on the card. */
class TakePictureCallback(private val activity: QuoteCreateCardActivity) : ActivityResultCallback<Boolean> {
    override fun onActivityResult(result: Boolean) {
        if (result) GetContentCallback(activity).onActivityResult(activity.selectedImageUri)
    }
}
