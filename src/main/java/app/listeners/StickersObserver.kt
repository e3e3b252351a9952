/*
 * When the Personalize data arrives, builds sticker URLs with personalizeUrls under the Sticker
 * folder, fills the shared frames list with them and hides the progress bar. Each pick adds a new
 * image sticker to the card and closes the dialog.
 */
package app.listeners

import android.app.Dialog
import android.view.View
import app.adapters.FramesAdapter
import app.share.OnItemClickListener
import app.share.StickerImageView
import app.ui.FramesBinding
import com.bumptech.glide.Glide
import com.dramevex.allwishes3dGif.new_models.Personalize
import com.dramevex.allwishes3dGif.ui.activies.QuoteCreateCardActivity

/** Lists Personalize.sticker in the stickers dialog; a pick is added to the card as a movable sticker. */
class StickersObserver(
    private val binding: FramesBinding,
    private val activity: QuoteCreateCardActivity,
    private val dialog: Dialog
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val urls = personalizeUrls("Sticker", (value as Personalize).sticker)
        binding.framesList.adapter = FramesAdapter(activity, object : OnItemClickListener {
            override fun onItemClick(position: Int) {
                // A new view per pick, so stickers stack; stickerImageView only refers to the
                // latest.
                activity.stickerImageView = StickerImageView(activity)
                Glide.with(activity).load(urls[position]).into(activity.stickerImageView)
                activity.binding.container.addView(activity.stickerImageView)
                dialog.dismiss()
            }
        }, urls)
        binding.progressBar.visibility = View.GONE
    }
}
