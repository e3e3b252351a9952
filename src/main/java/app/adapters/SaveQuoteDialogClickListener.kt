package app.adapters

import android.view.View
import app.share.ShareHelper
import com.dramevex.allwishes3dGif.R

/**
 * Asks "doyouwantsave" for the holder's quote; Yes saves the quote text view to SAVEQUOTES
 * (ShareHelper's "QUOTES" flag) and shows the success dialog.
 */
class SaveQuoteDialogClickListener(
    val holder: QuotesAdapter.QuotesHolder,
    val adapter: QuotesAdapter
) : View.OnClickListener {
    override fun onClick(v: View) {
        ShareHelper.showViewDialog(
            adapter.activity,
            adapter.activity.resources.getString(R.string.doyouwantsave),
            "QUOTES",
            holder.binding.previewText
        )
    }
}
