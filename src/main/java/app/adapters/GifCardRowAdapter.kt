/*
 * Lists GIF or card images by string source and loads each through Glide, with the raw load
 * resource as a thumbnail and erroricon on failure, then forwards taps by position.
 */
package app.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import app.share.OnItemClickListener
import com.bumptech.glide.Glide
import com.dramevex.allwishes3dGif.R

class GifCardRowAdapter(
    context: AppCompatActivity,
    onItemClickListener: OnItemClickListener,
    list: ArrayList<String>,
) : RecyclerView.Adapter<GifCardRowAdapter.GifRowHolder>() {
    private val items = list
    private val listener = onItemClickListener
    private val context: Context = context

    /**
     * The holder is declared inner, so each one keeps a reference to this adapter, though it only
     * uses the listener passed in.
     */
    inner class GifRowHolder(view: View, onItemClickListener: OnItemClickListener) :
        RecyclerView.ViewHolder(view) {
        val imageView: ImageView = itemView.findViewById(R.id.row_item_gif_card)

        init {
            // The listener is attached once per holder; RowClickListener looks up the position at
            // tap time, so recycling needs no new listener.
            itemView.setOnClickListener(RowClickListener(onItemClickListener, this))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GifRowHolder =
        GifRowHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.gif_and_card_row_item, parent, false),
            listener
        )

    override fun onBindViewHolder(holder: GifRowHolder, position: Int) {
        context.let {
            // The thumbnail request shows until the main load finishes, and a failed main load
            // shows erroricon instead.
            Glide.with(it).load(items[position])
                .thumbnail(Glide.with(it).load(R.raw.load))
                .error(R.drawable.erroricon).into(holder.imageView)
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

}
