package app.quotes

import android.view.View
import app.share.ShareHelper
import com.dramevex.allwishes3dGif.R
import com.dramevex.allwishes3dGif.ui.activies.QuotesCardpreview

/** Asks, then saves the previewed card into CARDITEM (the saved items' Cards tab). */
class SaveClickListener(private val activity: QuotesCardpreview, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        ShareHelper.showViewDialog(
            activity, activity.getString(R.string.doyouwantsave), "QUOTESCARD", activity.binding.imageCardView
        )
    }
}
