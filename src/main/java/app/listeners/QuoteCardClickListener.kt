/*
 * Starts QuoteCreateCardActivity from a quote row, with the shown text under "QuoteKey" and the
 * row position under "QuotesPosition".
 */
package app.listeners

import android.content.Intent
import android.view.View
import com.dramevex.allwishes3dGif.ui.activies.QuoteCreateCardActivity
import com.dramevex.allwishes3dGif.ui.activies.QuotesAdapter

/** The row's edit icon: opens the card editor on the row's quote. */
class QuoteCardClickListener(private val holder: QuotesAdapter.QuoteViewHolder, private val kind: Int) :
    View.OnClickListener {
    override fun onClick(v: View) {
        val intent = Intent(v.context, QuoteCreateCardActivity::class.java)
        intent.putExtra("QuoteKey", holder.binding.textView.text.toString())
        // Read at click time so it follows moves; it is -1 (NO_POSITION) while the row is being
        // removed.
        intent.putExtra("QuotesPosition", holder.adapterPosition)
        v.context.startActivity(intent)
    }
}
