package app.quotes

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import com.dramevex.allwishes3dGif.ui.activies.QuoteCreateCardActivity
import com.dramevex.allwishes3dGif.ui.activies.QuoteListActivity

/** Opens the card editor on the tapped quote, with its position in the downloaded list. */
class QuoteClickObserver(private val activity: QuoteListActivity, private val view: View) : Observer<List<String>> {
    override fun onChanged(value: List<String>) {
        val quote = (view as TextView).text.toString()
        val intent = Intent(activity, QuoteCreateCardActivity::class.java)
        intent.putExtra("QuoteKey", quote)
        intent.putExtra("QuotesPosition", value.indexOf(quote))
        activity.startActivity(intent)
    }
}
