package handlers

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import app.share.OnItemClickListener
import com.dramevex.allwishes3dGif.ui.activies.FestivalQuotePreview

/** A tapped quote opens the quote preview at that quote, with all the quotes. */
class QuoteClickHandler(private val activity: AppCompatActivity, private val quotes: List<String>) : OnItemClickListener {
    override fun onItemClick(position: Int) {
        activity.startActivity(
            Intent(activity, FestivalQuotePreview::class.java)
                .putStringArrayListExtra("quotesList", ArrayList(quotes))
                .putExtra("position", position)
        )
    }
}
