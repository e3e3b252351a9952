package listeners

import android.content.Intent
import android.view.View
import com.dramevex.allwishes3dGif.ui.activies.FestivalWallpaperPreview
import com.dramevex.allwishes3dGif.ui.activies.SmHomeActivity

/** Opens the category's wallpapers from the first one; nothing opens when it has none. */
class WallpaperClickListener(private val activity: SmHomeActivity, private val id: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        val urls = greetingUrls(activity, "wallpaper") { it.wallpaper }
        if (urls.isNullOrEmpty()) return
        FestivalWallpaperPreview.wallpaperlist = urls
        FestivalWallpaperPreview.selectedPosition = 0
        activity.startActivity(Intent(activity, FestivalWallpaperPreview::class.java))
    }
}
