/*
 * Shows saved file paths as image rows inflated from frames_raw_item. Each holder attaches a
 * DialogClickListener once, at creation, passing the shared OnItemClickListener and the holder
 * itself. onBindViewHolder only loads the path into the row's image with Glide, so click wiring
 * does not change when a holder is recycled.
 */
package app.sysatia.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.poster.listeners.DialogClickListener
import app.share.OnItemClickListener
import com.bumptech.glide.Glide
import com.dramevex.allwishes3dGif.R

class SaveListAdapter(
    context: Context,
    onItemClickListener: OnItemClickListener,
    saveList: List<String>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val savedFiles: List<String> = saveList
    val context: Context = context
    /**
     * The listener is shared by every holder this adapter creates.
     */
    val itemClickListener: OnItemClickListener = onItemClickListener

    class ThumbnailViewHolder(
        itemView: View,
        clickListener: OnItemClickListener
    ) : RecyclerView.ViewHolder(itemView) {
        companion object {
            const val defaultPosition: Int = 0
        }

        /**
         * The frames_raw_item layout must contain frames_view, because every bind loads into this
         * view.
         */
        val thumbnail: ImageView = itemView.findViewById(R.id.frames_view)
        
        init {
            // The listener receives this holder rather than a position index, and it is registered
            // only when the holder is created.
            itemView.setOnClickListener(DialogClickListener(1, clickListener, this))
        }
    }

    @Override
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view: View = LayoutInflater.from(parent.context)
            .inflate(R.layout.frames_raw_item, parent, false)
        // Every holder gets the same itemClickListener instance.
        return ThumbnailViewHolder(view, itemClickListener)
    }

    @Override
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as ThumbnailViewHolder
        // The position indexes savedFiles directly; no placeholder or error image is configured.
        Glide.with(context).load(savedFiles[position]).into(viewHolder.thumbnail)
    }

    @Override
    override fun getItemCount(): Int {
        // Row count tracks the list's size; an empty list shows no rows.
        return savedFiles.size
    }
}
