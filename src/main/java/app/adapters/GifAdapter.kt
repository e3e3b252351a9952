/*
 * Shows GIF URLs as image-only rows and reports taps as row positions. gifUrls starts empty and is
 * filled from outside. getItemCount follows its size, so whoever changes the list has to tell the
 * adapter. Each bind loads the URL with Glide, using R.raw.load as the thumbnail, and sets a
 * GifItemClickListener that calls clickListener with the bound position.
 */
package app.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.poster.listeners.NavigateToCreateCardLambda
import app.ui.ImageOnlyBinding
import com.bumptech.glide.Glide
import com.dramevex.allwishes3dGif.R

class GifAdapter(clickListener: NavigateToCreateCardLambda) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * The adapter never changes this list itself; additions and removals are made by other code.
     */
    val gifUrls = ArrayList<String>()
    /**
     * Holds the NavigateToCreateCardLambda passed in, typed as a function from position to Unit,
     * so GifItemClickListener can invoke it directly.
     */
    val clickListener: (Int) -> Unit
    class GifViewHolder(val binding: ImageOnlyBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val holder = holder as GifViewHolder
        Glide.with(holder.itemView.context)
            .load(gifUrls[position])
            .thumbnail(Glide.with(holder.itemView.context).load(R.raw.load))
            .into(holder.binding.image)
        /**
         * The listener is replaced on each bind so that the position it captures matches the row's
         * current position.
         */
        holder.itemView.setOnClickListener(
            GifItemClickListener(
                this,
                position
            )
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.card_gif_row, parent, false)
        val id = R.id.cat_img
        // If cat_img is not found, the call below throws with a message naming that id.
        val image = ViewBindings.findChildViewById(view, id) as ImageView?
        if (image != null) {
            val binding = ImageOnlyBinding(view as ConstraintLayout, image)
            return GifViewHolder(binding)
        }
        throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id)))
    }

    override fun getItemCount() = gifUrls.size

    init {
        this.clickListener = clickListener
    }
}
