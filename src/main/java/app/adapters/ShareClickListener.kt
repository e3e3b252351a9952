package app.adapters

import android.view.View
import app.share.ShareHelper
import com.dramevex.allwishes3dGif.R

/**
 * Opens the share dialog for the holder's imageCard view, using the doyouwantshare string from
 * the adapter's activity resources.
 */
class ShareClickListener(
    val holder: QuotesAdapter.QuotesHolder,
    val adapter: QuotesAdapter
) : View.OnClickListener {
    override fun onClick(v: View) {
        ShareHelper
            .showShareDialog(
                adapter.activity,
                adapter.activity.resources.getString(R.string.doyouwantshare),
                "",
                holder.binding.imageCard,
                null
            )
    }
}
