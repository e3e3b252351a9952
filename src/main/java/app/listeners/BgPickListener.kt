/*
 * Turns a tap on a background row into an image URL under the Personalize/BG folder, makes the
 * background view draggable and pinch-scalable, loads the image with Glide and closes the dialog.
 */
package app.listeners

import app.config.AppConfig
import app.share.OnItemClickListener
import app.share.DragScaleTouchListener
import com.bumptech.glide.Glide
import com.dramevex.allwishes3dGif.ui.activies.QuoteCreateCardActivity
import java.net.URLEncoder

/** A background picked from the list (raw names): loaded into the card's background. */
class BgPickListener(private val names: List<String>, private val activity: QuoteCreateCardActivity) :
    OnItemClickListener {
    override fun onItemClick(position: Int) {
        // Relies on AppConfig.baseUrl already being set, as personalizeUrls does.
        val url = AppConfig.baseUrl + "/Personalize/BG/" + URLEncoder.encode(names[position], "UTF-8")
        activity.binding.backgroundImg.setOnTouchListener(DragScaleTouchListener())
        Glide.with(activity).load(url).into(activity.binding.backgroundImg)
        activity.imageBgDialog.dismiss()
    }
}
