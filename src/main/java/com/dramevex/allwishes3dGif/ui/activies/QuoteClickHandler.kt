/*
 * Acts as a click callback that passes the given TextView and the quote stored at its fixed
 * position to the adapter's listener, if one is set.
 */
package com.dramevex.allwishes3dGif.ui.activies

import android.view.View
import android.widget.TextView

class QuoteClickHandler(
    private val adapter: QuotesAdapter,
    private val textView: TextView,
    private val position: Int
) : (View) -> Unit {
    override fun invoke(capturedView: View) {
        adapter.itemClickListener?.onQuoteClick(textView, adapter.items[position])
    }
}
