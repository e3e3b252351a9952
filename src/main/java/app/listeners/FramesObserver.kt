/*
 * Builds Personalize asset URLs and fills the frames dialog once Personalize data arrives.
 * personalizeUrls fills the shared AppConfig.baseUrl from remote config on first use and
 * URL-encodes each name under a folder. A picked frame goes into one full-size ImageView tagged
 * "frame" on the card container, which later picks reuse.
 */
package app.listeners

import android.app.Dialog
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import app.adapters.FramesAdapter
import app.config.AppConfig
import app.share.OnItemClickListener
import app.ui.FramesBinding
import com.bumptech.glide.Glide
import com.dramevex.allwishes3dGif.new_models.Personalize
import com.dramevex.allwishes3dGif.ui.activies.QuoteCreateCardActivity
import premium.AppContainer
import java.net.URLEncoder

/** baseUrl/Personalize/<folder>/<name>, the base url read from the remote config once and then kept. */
internal fun personalizeUrls(folder: String, names: List<String>): ArrayList<String> {
    if (AppConfig.baseUrl == null) {
        // Only the first call reads remote config; later calls reuse the cached value.
        AppConfig.baseUrl = AppContainer.getInstance().remoteConfig.getString("base_url", "https://media.example")
    }
    // Example: folder "Frames" and name "Gold Border.png" give
    // baseUrl/Personalize/Frames/Gold+Border.png, since URLEncoder turns a space into '+'.
    return ArrayList(names.map { AppConfig.baseUrl + "/Personalize/$folder/" + URLEncoder.encode(it, "UTF-8") })
}

/** Lists Personalize.frames in the frames dialog; a pick is laid over the whole card. */
class FramesObserver(
    private val binding: FramesBinding,
    private val activity: QuoteCreateCardActivity,
    private val dialog: Dialog
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val urls = personalizeUrls("Frames", (value as Personalize).frames)
        binding.framesList.adapter = FramesAdapter(activity, object : OnItemClickListener {
            override fun onItemClick(position: Int) {
                val container = activity.binding.container
                // The tag lookup keeps a single frame view: the first pick creates it over the
                // existing children, and later picks only swap its image.
                val frame = container.findViewWithTag<ImageView>("frame") ?: ImageView(activity).also {
                    it.tag = "frame"
                    it.scaleType = ImageView.ScaleType.FIT_XY
                    container.addView(it, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
                }
                Glide.with(activity).load(urls[position]).into(frame)
                dialog.dismiss()
            }
        }, urls)
        binding.progressBar.visibility = View.GONE
    }
}
