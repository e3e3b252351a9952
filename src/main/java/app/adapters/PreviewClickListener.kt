package app.adapters

import android.view.View
import app.share.ShareHelper

/**
 * Shares the holder's imageCard view as a GIF from the adapter's activity.
 */
class PreviewClickListener(
    val holder: QuoteEditAdapter.QuoteEditHolder,
    val adapter: QuoteEditAdapter
) : View.OnClickListener {
    override fun onClick(v: View) {
        ShareHelper.shareViewAsGif(
            adapter.activity, holder.binding.imageCard
        )
    }
}
