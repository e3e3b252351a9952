package handlers

import androidx.recyclerview.widget.GridLayoutManager
import app.adapters.QuoteAdapter

/** The ad rows (view type 0) span both columns; quote rows take one. */
class QuotesSpanSizeLookup(private val adapter: QuoteAdapter) : GridLayoutManager.SpanSizeLookup() {
    override fun getSpanSize(position: Int): Int {
        return when (adapter.getItemViewType(position)) {
            0 -> 2
            1 -> 1
            else -> -1
        }
    }
}
