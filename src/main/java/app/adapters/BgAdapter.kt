/*
 * Shows one background image per URL with Glide. Each holder gets its click listener once, when it
 * is created, and RowClickListener passes the row's current position to listener.
 */
package app.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.share.OnItemClickListener
import com.bumptech.glide.Glide
import com.dramevex.allwishes3dGif.R

/**
 * Background images of the quote card maker, one per URL; a tap reports the position to listener.
 */
class BgAdapter(
    private val urls: List<String>,
    private val listener: OnItemClickListener
) : RecyclerView.Adapter<BgAdapter.BgHolder>() {

    class BgHolder(view: View) : RecyclerView.ViewHolder(view) {
        val imageView: ImageView = view.findViewById(R.id.row_item_gif_card)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BgHolder {
        val holder = BgHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.gif_and_card_row_item, parent, false)
        )
        // The listener is attached at creation rather than on each bind; the position is looked up
        // only when a row is clicked.
        holder.itemView.setOnClickListener(RowClickListener(listener, holder))
        return holder
    }

    override fun onBindViewHolder(holder: BgHolder, position: Int) {
        // The request uses the row's view context, shows the raw load resource while waiting, and
        // puts erroricon in place on failure.
        Glide.with(holder.itemView.context).load(urls[position])
            .thumbnail(Glide.with(holder.itemView.context).load(R.raw.load))
            .error(R.drawable.erroricon).into(holder.imageView)
    }

    override fun getItemCount(): Int = urls.size
}
