/*
 * Adapts saved file paths into thumbnail rows. Each holder wires its click once, at creation,
 * through a ThumbnailClickListener that gets the shared OnItemClickListener and the holder itself,
 * not a position. Binding therefore only loads the image and never touches the click handling.
 */
package app.sysatia.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.saved.ThumbnailClickListener
import app.share.OnItemClickListener
import com.bumptech.glide.Glide
import com.dramevex.allwishes3dGif.R

class SaveItemAdapter(
    context: Context,
    onItemClickListener: OnItemClickListener,
    saveList: List<String>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val savedFiles: List<String> = saveList
    val context: Context = context
    /**
     * One listener instance is handed to every holder this adapter creates.
     */
    val itemClickListener: OnItemClickListener = onItemClickListener

    class SaveItemViewHolder(itemView: View, clickListener: OnItemClickListener) :
        RecyclerView.ViewHolder(itemView) {
        val thumbnail: ImageView

        init {
            // The saveitemlauout layout must contain saveimgview, because each bind loads into
            // this view.
            thumbnail = itemView.findViewById(R.id.saveimgview)
            // This is set once per holder, so rebinding the holder to another position keeps the
            // same listener object.
            itemView.setOnClickListener(ThumbnailClickListener(1, clickListener, this))
        }

        companion object {
            const val defaultPosition: Int = 0
        }
    }

    @Override
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view: View = LayoutInflater.from(parent.context)
            .inflate(R.layout.saveitemlauout, parent, false)
        return SaveItemViewHolder(view, itemClickListener)
    }

    @Override
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as SaveItemViewHolder
        // Unlike the card preview adapter, this load has no placeholder or error image.
        Glide.with(context).load(savedFiles[position]).into(viewHolder.thumbnail)
    }

    @Override
    override fun getItemCount(): Int {
        // The row count follows the list's size; the list is not modified here.
        return savedFiles.size
    }
}
