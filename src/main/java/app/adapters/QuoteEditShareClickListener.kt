package app.adapters

import android.view.View
import app.share.ShareHelper

/**
 * Shares the holder's imageCard view as a PNG picture from the adapter's activity.
 */
class QuoteEditShareClickListener(
    val holder: QuoteEditAdapter.QuoteEditHolder,
    val adapter: QuoteEditAdapter
) : View.OnClickListener {
    override fun onClick(v: View) {
        ShareHelper.shareViewAsImage(
            adapter.activity, holder.binding.imageCard
        )
    }
}
