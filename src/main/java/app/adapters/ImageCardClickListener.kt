package app.adapters

import android.view.View
import app.share.ShareHelper

/**
 * Sends the holder's imageCard to WhatsApp through ShareHelper, from the adapter's activity.
 */
class ImageCardClickListener(
    val holder: QuotesAdapter.QuotesHolder,
    val adapter: QuotesAdapter
) : View.OnClickListener {
    override fun onClick(v: View) {
        ShareHelper.shareToWhatsApp(
            adapter.activity, holder.binding.imageCard
        )
    }
}
