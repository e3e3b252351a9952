/*
 * Shows each Festival's icon as an image-only row. onCreateViewHolder inflates updateitemview,
 * checks that rowimageview exists and wraps it in an ImageItemBinding. The holder attaches its
 * RowClickListener once, when it is built. onBindViewHolder does nothing but load the icon with
 * Glide.
 */
package app.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.share.OnItemClickListener
import app.ui.ImageItemBinding
import com.bumptech.glide.Glide
import com.dramevex.allwishes3dGif.R
import com.dramevex.allwishes3dGif.new_models.Festival

/**
 * The festival click listener is stored as OnItemClickListener.
 */
class FestivalPreviewAdapter(context: Context, clickListener: OnItemClickListener, festivals: List<Festival>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val context: Context


    val clickListener: OnItemClickListener
    val festivals: List<Festival>

    init {
        this.context = context
        this.clickListener = clickListener
        this.festivals = festivals
    }

    /**
     * The click handler is attached in init, so each holder gets exactly one, and it is not
     * replaced when the holder is rebound to another position.
     */
    class FestivalPreviewViewHolder(val binding: ImageItemBinding, clickListener: OnItemClickListener) :
        RecyclerView.ViewHolder(binding.root) {

        val clickListener: OnItemClickListener

        init {
            this.clickListener = clickListener
            itemView.setOnClickListener(RowClickListener(clickListener, this))
        }
    }
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val holder= holder as FestivalPreviewViewHolder
        // This load uses no placeholder or error image, unlike the one in FestivalAdapter.
        Glide.with(context).load(festivals.get(position).icon).into(holder.binding.image)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.updateitemview, parent, false)
        val id = R.id.rowimageview
        // A missing rowimageview makes the call below throw, with a message that names the id.
        val image = ViewBindings.findChildViewById(view, id) as ImageView?
        if (image != null) {
            val binding = ImageItemBinding(view as ConstraintLayout, image)
            return FestivalPreviewViewHolder(binding, clickListener)
        }
        throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id)))
    }

    override fun getItemCount() = festivals.size

}
