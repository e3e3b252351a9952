package app.listeners

import android.view.View
import com.dramevex.allwishes3dGif.ui.activies.QuotesAdapter

/** A tap on a quote's text: hands the text view and the quote to the adapter's listener. */
class QuoteTextClickListener(
    private val adapter: QuotesAdapter,
    private val holder: QuotesAdapter.QuoteViewHolder
) : View.OnClickListener {
    override fun onClick(v: View?) {
        adapter.itemClickListener?.onQuoteClick(holder.binding.textView, adapter.items[adapter.itemIndex(holder.adapterPosition)])
    }
}
