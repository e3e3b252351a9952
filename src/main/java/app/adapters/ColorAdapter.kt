/*
 * Shows a list of ColorModel entries as colored rows in a RecyclerView. onCreateViewHolder
 * inflates colorlayout and builds a ColorViewHolder, which wires the row click once to a
 * RowClickListener holding the shared clickListener and that holder. onBindViewHolder only paints
 * the ImageView background with the entry's color, so rebinding never adds another click listener.
 */
package app.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import app.share.OnItemClickListener
import com.dramevex.allwishes3dGif.R
import com.dramevex.allwishes3dGif.ui.activies.QuoteCreateCardActivity
import com.dramevex.allwishes3dGif.ui.model.ColorModel

class ColorAdapter(
    context: QuoteCreateCardActivity, clickListener: OnItemClickListener, colors: List<ColorModel>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val colors: List<ColorModel>
    val clickListener: OnItemClickListener

    init {
        this.clickListener = clickListener
        this.colors = colors
    }

    /**
     * Looks up the colorimgview ImageView and attaches the click handler once, when the holder is
     * created rather than on each bind.
     */
    class ColorViewHolder(view: View, onItemClickListener: OnItemClickListener) : RecyclerView.ViewHolder(view) {
        val colorView: ImageView

        init {
            colorView = view.findViewById(R.id.colorimgview)
            val cardView: CardView = view.findViewById(R.id.rowcardview)
            view.setOnClickListener(RowClickListener(onItemClickListener, this))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever returns ColorViewHolder.
        val holder = holder as ColorViewHolder
        // The color value is used directly as the background color, so it must already be a packed
        // ARGB int.
        holder.colorView.setBackgroundColor(colors[position].color)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.colorlayout, parent, false)
        return ColorViewHolder(view, clickListener)
    }

    override fun getItemCount(): Int {
        return colors.size
    }
}
