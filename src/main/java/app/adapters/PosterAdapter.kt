/*
 * Displays poster cards in a RecyclerView, loading each card's icon with Glide and forwarding taps
 * by position to the listener given at construction. A tap goes through PosterClickListener, which
 * reads itemClickListener back from this adapter.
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
import app.ui.PosterrowLayoutBinding
import com.bumptech.glide.Glide
import com.dramevex.allwishes3dGif.R
import com.dramevex.allwishes3dGif.new_models.PostCard
import com.dramevex.allwishes3dGif.ui.activies.poster.PosterItemClickListener

class PosterAdapter(
    context: Context,
    onItemClickListener: PosterItemClickListener,
    list: ArrayList<PostCard>
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val context: Context = context
    /**
     * Stored as OnItemClickListener, so PosterItemClickListener must implement it;
     * PosterClickListener calls onItemClick on it.
     */
    val itemClickListener: OnItemClickListener = onItemClickListener
    /**
     * Holds the caller's list itself, not a copy, so later changes to it show up in getItemCount.
     */
    val posters: List<PostCard> = list

    override fun onBindViewHolder(
        viewHolder: RecyclerView.ViewHolder,
        position: Int
    ) {
        val posterViewHolder = viewHolder as PosterViewHolder
        // Prints the icon to standard output on every bind, recycles included.
        println("MYIMAGE DATQADDD " + posters[position].icon)
        Glide.with(context).load(posters[position].icon)
            .thumbnail(Glide.with(context).load(R.raw.load))
            .error(R.drawable.erroricon)
            .into(posterViewHolder.binding.imageView)

        // A fresh listener per bind keeps the tap position in step with the recycled row.
        posterViewHolder.itemView.setOnClickListener(PosterClickListener(this, position))
    }

    override fun onCreateViewHolder(
        viewGroup: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(viewGroup.context).inflate(R.layout.posterrow_layout, viewGroup, false)
        val imgid = R.id.imgid
        val imageView: ImageView? = ViewBindings.findChildViewById(view, imgid)

        if (imageView != null) {
            // The root view is cast to ConstraintLayout, so the layout's root must be one.
            return PosterViewHolder(PosterrowLayoutBinding(view as ConstraintLayout, imageView))
        }
        throw NullPointerException("Missing required view with ID: " + view.getResources()
            .getResourceName(imgid))
    }


    override fun getItemCount(): Int {
        return posters.size
    }

    /**
     * Nested rather than inner, so a holder keeps no reference to the adapter.
     */
    class PosterViewHolder(bind: PosterrowLayoutBinding) :
        RecyclerView.ViewHolder(bind.root) {
        val binding: PosterrowLayoutBinding = bind
    }
}
