package listeners

import android.content.Intent
import android.view.View
import com.dramevex.allwishes3dGif.ui.activies.FestivalGifCardPreview
import com.dramevex.allwishes3dGif.ui.activies.SmHomeActivity

/** Shows the category's stickers in the preview, saved as StickerITEM (as the festival hub does). */
class StickerClickListener(private val activity: SmHomeActivity, private val id: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        val urls = greetingUrls(activity, "sticker") { it.sticker } ?: return
        activity.startActivity(
            Intent(activity, FestivalGifCardPreview::class.java)
                .putStringArrayListExtra("storageList", urls).putExtra("position", 0).putExtra("comparison", "StickerITEM")
        )
    }
}
