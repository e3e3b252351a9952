package app.listeners

import android.graphics.BitmapFactory
import android.net.Uri
import androidx.activity.result.ActivityResultCallback
import app.share.StickerImageView
import app.share.DragScaleTouchListener
import com.dramevex.allwishes3dGif.ui.activies.QuoteCreateCardActivity

/**
 * A picked image: the background when selectionMode is "ABC", else a new movable image sticker on
 * the card. Nothing picked, nothing done.
 */
class GetContentCallback(private val activity: QuoteCreateCardActivity) : ActivityResultCallback<Uri?> {
    override fun onActivityResult(result: Uri?) {
        if (result == null) return
        if (activity.selectionMode == "ABC") {
            activity.binding.backgroundImg.setOnTouchListener(DragScaleTouchListener())
            activity.binding.backgroundImg.setImageURI(result)
            return
        }
        activity.stickerImageView = StickerImageView(activity)
        activity.stickerImageView.setImageBitmap(activity.contentResolver.openInputStream(result)?.use(BitmapFactory::decodeStream))
        activity.binding.container.addView(activity.stickerImageView)
    }
}
