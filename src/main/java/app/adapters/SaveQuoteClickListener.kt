package app.adapters

import android.view.View
import app.share.ShareHelper

class SaveQuoteClickListener(
    private val holder: QuoteEditAdapter.QuoteEditHolder,
    private val adapter: QuoteEditAdapter
) : View.OnClickListener {

    /**
     * Passes the bound previewText view and the "SAVEQUOTES" label to the save call, then shows the
     * dialog.
     */
    override fun onClick(v: View?) {
        ShareHelper.saveViewToDirectory(adapter.activity, holder.binding.previewText, "SAVEQUOTES")
        ShareHelper.showDownloadSuccessDialog(adapter.activity)
    }
}
