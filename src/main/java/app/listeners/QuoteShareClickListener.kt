package app.listeners

import android.view.View
import app.share.ShareHelper
import com.dramevex.allwishes3dGif.ui.activies.QuotesAdapter

/** The row's share icon: shares the quote's card as a picture. */
class QuoteShareClickListener(
    private val adapter: QuotesAdapter,
    private val holder: QuotesAdapter.QuoteViewHolder
) : View.OnClickListener {
    override fun onClick(v: View) {
        ShareHelper.shareViewAsImage(v.context, holder.binding.cardView)
    }
}
