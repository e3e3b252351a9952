package app.adapters

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import app.share.OnItemClickListener
import com.dramevex.allwishes3dGif.ui.activies.FestivalGifCardPreview

/** A tapped card opens the preview at that card, with the whole list; saves go to CARDITEM. */
class CardSelectionListener(private val activity: AppCompatActivity, private val urls: List<String>) : OnItemClickListener {
    override fun onItemClick(position: Int) {
        activity.startActivity(
            Intent(activity, FestivalGifCardPreview::class.java)
                .putStringArrayListExtra("storageList", ArrayList(urls))
                .putExtra("position", position)
                .putExtra("comparison", "CARDITEM")
        )
    }
}
