/*
 * On click, passes the adapter's activity and the holder's imageCard view to
 * ShareHelper.shareToWhatsApp. The holder and adapter are fixed when the listener is built.
 */
package app.adapters

import android.view.View
import app.share.ShareHelper

class QuoteEditImageCardClickListener(
    val holder: QuoteEditAdapter.QuoteEditHolder,
    val adapter: QuoteEditAdapter
) : View.OnClickListener {
    override fun onClick(v: View) {
        ShareHelper.shareToWhatsApp(
            adapter.activity, holder.binding.imageCard
        )
    }
}
