package click

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import app.share.OnItemClickListener
import com.dramevex.allwishes3dGif.ui.activies.FestivalGifCardPreview

/** A tapped GIF opens the preview at that GIF, with the whole list; saves go to GIFITEM. */
class GifClickHandler(private val activity: AppCompatActivity, private val urls: List<String>) : OnItemClickListener {
    override fun onItemClick(position: Int) {
        activity.startActivity(
            Intent(activity, FestivalGifCardPreview::class.java)
                .putStringArrayListExtra("storageList", ArrayList(urls))
                .putExtra("position", position)
                .putExtra("comparison", "GIFITEM")
        )
    }
}
