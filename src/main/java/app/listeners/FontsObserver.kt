package app.listeners

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapters.FontsAdapter
import com.dramevex.allwishes3dGif.ui.activies.QuoteCreateCardActivity
import com.dramevex.allwishes3dGif.ui.model.FontsModel

/** Fills the tool strip with the fonts; a pick sets the typeface of the text stickers. */
class FontsObserver(private val activity: QuoteCreateCardActivity) : Observer<ArrayList<FontsModel>> {
    override fun onChanged(value: ArrayList<FontsModel>) {
        activity.binding.rv.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        activity.binding.rv.adapter = FontsAdapter(value, activity, QuoteCreateCardActivity.FontPickListener(activity, value))
    }
}
