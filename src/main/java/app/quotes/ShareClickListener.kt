/*
 * Click handler on the card preview that asks through ShareHelper.showShareDialog before sharing
 * imageCardView under the "QUOTESCARD" tag.
 */
package app.quotes

import android.view.View
import app.share.ShareHelper
import com.dramevex.allwishes3dGif.R
import com.dramevex.allwishes3dGif.ui.activies.QuotesCardpreview

/** Asks, then shares the previewed card as a picture. */
class ShareClickListener(private val activity: QuotesCardpreview, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        ShareHelper.showShareDialog(
            activity, activity.getString(R.string.doyouwantshare), "QUOTESCARD", activity.binding.imageCardView, null
        )
    }
}
