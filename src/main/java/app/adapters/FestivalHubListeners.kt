/*
 * Click listeners for the festival hub's cards. Four cards open their screens directly. The frame
 * card passes the chosen festival's frame path to the frames screen. The sticker and wallpaper
 * cards first build URL lists through festivalUrls, from RootViewModel's single instance. That
 * function reads two things: the live festival paths chosen there and the category map keyed by
 * path. Each listener returns without opening anything when those values are missing.
 */
package app.adapters

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.view.View
import app.config.AppConfig
import com.dramevex.allwishes3dGif.new_models.FestivalCategory
import com.dramevex.allwishes3dGif.ui.activies.FestivalCards
import com.dramevex.allwishes3dGif.ui.activies.FestivalGif
import com.dramevex.allwishes3dGif.ui.activies.FestivalGifCardPreview
import com.dramevex.allwishes3dGif.ui.activies.FestivalQuotes
import com.dramevex.allwishes3dGif.ui.activies.FestivalWallpaperPreview
import com.talvinex.frames.FramesMainActivity
import premium.AppContainer
import viewmodels.RootViewModel
import java.net.URLEncoder

// The festival hub's cards (FestivalActivity). The festival is the one RootViewModel.updateFestivalPaths chose.

/** kind 0: the activity goes back; any other kind: the dialog is dismissed. */
class BackNavigationListener(private val target: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        // With kind 0 the target must be an Activity, and with any other kind a Dialog; any other
        // target makes the cast throw.
        if (kind == 0) (target as Activity).onBackPressed() else (target as Dialog).dismiss()
    }
}

class WishClickListener(private val activity: Activity, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) = activity.startActivity(Intent(activity, FestivalCards::class.java))
}

class FestivalGifClickListener(private val activity: Activity, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) = activity.startActivity(Intent(activity, FestivalGif::class.java))
}

class QuotesClickListener(private val activity: Activity, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) = activity.startActivity(Intent(activity, FestivalQuotes::class.java))
}

class FrameClickListener(private val activity: Activity, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        // If there is no model, no chosen paths or no frame path yet, the click opens nothing.
        val name = RootViewModel.instance?.festivalPathsLive?.value?.framePath ?: return
        activity.startActivity(Intent(activity, FramesMainActivity::class.java).putExtra("category", name).putExtra("isEdit", false))
    }
}

/** Stickers of the festival, shown in the preview and saved as StickerITEM. */
class ThemeClickListener(private val activity: Activity) : View.OnClickListener {
    override fun onClick(v: View?) {
        // A null list, from missing model data, leaves the click without effect.
        val urls = festivalUrls("sticker", { it.stickerPath }) { it.sticker } ?: return
        activity.startActivity(
            Intent(activity, FestivalGifCardPreview::class.java)
                .putStringArrayListExtra("storageList", urls).putExtra("position", 0).putExtra("comparison", "StickerITEM")
        )
    }
}

class WallpaperClickListener(private val activity: Activity, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        val urls = festivalUrls("wallpaper", { it.wallpaperPath }) { it.wallpaper }
        // An empty list also stops here, so the preview never gets zero wallpapers.
        if (urls.isNullOrEmpty()) return
        // The list and start position go through static fields of the preview class, so they must
        // be set before the activity starts.
        FestivalWallpaperPreview.wallpaperlist = urls
        FestivalWallpaperPreview.selectedPosition = 0
        activity.startActivity(Intent(activity, FestivalWallpaperPreview::class.java))
    }
}

/** "<base>/Festival/<Name_>/<folder>/<encoded file>" for each file of the chosen festival's list, as FestivalCards builds them. */
private fun festivalUrls(folder: String, name: (RootViewModel.FestivalPaths) -> String, files: (FestivalCategory) -> List<String>): ArrayList<String>? {
    val model = RootViewModel.instance ?: return null
    // Spaces become underscores, as in "New Year" → "New_Year", and the result is both the
    // category key and the URL folder.
    val path = name(model.festivalPathsLive.value ?: return null).replace(" ", "_")
    val category = model.festivalCategories.value?.get(path) ?: return null
    // The base URL is read once from the remote config key "base_url", with a fallback when the
    // key is absent, and then shared through AppConfig.
    if (AppConfig.baseUrl == null) {
        AppConfig.baseUrl = AppContainer.getInstance().remoteConfig.getString("base_url", "https://cdn-storage.example")
    }
    // URLEncoder uses form encoding, so a file "a b.gif" appears as "a+b.gif" in the URL.
    return files(category).mapTo(ArrayList()) { "${AppConfig.baseUrl}/Festival/$path/$folder/${URLEncoder.encode(it, "UTF-8")}" }
}
