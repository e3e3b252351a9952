/*
 * Rebuilds the editor's shared tool strip whenever the colour list changes: a horizontal
 * RecyclerView whose adapter reports picks to a new ColorPickListener.
 */
package app.listeners

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapters.ColorAdapter
import com.dramevex.allwishes3dGif.ui.activies.QuoteCreateCardActivity
import com.dramevex.allwishes3dGif.ui.model.ColorModel

/** Fills the tool strip with the colours; a pick colours the text stickers. */
class ColorsObserver(private val activity: QuoteCreateCardActivity) : Observer<ArrayList<ColorModel>> {
    override fun onChanged(value: ArrayList<ColorModel>) {
        // FontsObserver sets the same rv, so whichever list emitted last owns the strip.
        activity.binding.rv.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        activity.binding.rv.adapter = ColorAdapter(activity, QuoteCreateCardActivity.ColorPickListener(activity, value), value)
    }
}
