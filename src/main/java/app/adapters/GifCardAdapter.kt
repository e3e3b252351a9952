/*
 * Shows a list of image URLs in a RecyclerView, one page layout per URL, loading each image with
 * Glide and wiring its save, share and set-status buttons. Each click listener gets the adapter
 * and the bound position, and reads the URL list and activity back from the adapter's fields when
 * clicked. View holders are built only after every required child view is confirmed present in the
 * inflated layout.
 */
package app.adapters

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.saved.SaveClickListener
import app.ui.GifCardBinding
import com.bumptech.glide.Glide
import com.dramevex.allwishes3dGif.R

class GifCardAdapter(
    list: List<String>,
    context: Activity,
    comparison: String
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val images: List<String> = list
    val activity: Activity = context
    val sourceTag: String = comparison

    /**
     * Rebinds everything on each call, so a recycled holder gets the new URL and fresh listeners
     * carrying the current position rather than a stale one.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever returns GifCardViewHolder.
        val viewHolder = holder as GifCardViewHolder
        val imageUrl = images[position]
        // Load the image using Glide
        val requestBuilder = Glide.with(activity).load(imageUrl)
            .thumbnail(Glide.with(viewHolder.itemView.context).load(R.raw.load))
            .error(R.drawable.erroricon)
        // Starts the load into the view; the raw load resource shows as a thumbnail meanwhile, and
        // erroricon replaces it if the request fails.
        requestBuilder.into(viewHolder.binding.image)
        viewHolder.binding.setStatusButton.setOnClickListener(SaveImageClickListener(this, position))
        viewHolder.binding.shareButton.setOnClickListener(GifCardShareClickListener(this, position))
        viewHolder.binding.saveButton.setOnClickListener(SaveClickListener(this, position, 1))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view: View = LayoutInflater.from(parent.context)
            .inflate(R.layout.gif_and_card_viewpager_layout, parent, false)
        // Id of the view being looked up, reported if it is missing
        var viewId = R.id.imagecardlayout
        // Each lookup runs only if the previous one found its view, and viewId is advanced before
        // each lookup, so the exception names the first missing ID; the card and inner layout are
        // only checked, not kept.
        if (ViewBindings.findChildViewById<CardView>(view, viewId) !== null) {
            viewId = R.id.imagelayoutid
            if (ViewBindings.findChildViewById<ConstraintLayout>(view, viewId) !== null) {
                viewId = R.id.imgAtPager
                val imgAtPager: ImageView? = ViewBindings.findChildViewById(view, viewId)
                if (imgAtPager !== null) {
                    viewId = R.id.savebtnid
                    val saveBtnId: TextView? = ViewBindings.findChildViewById(view, viewId)
                    if (saveBtnId !== null) {
                        viewId = R.id.setstatusid
                        val setStatusId: TextView? = ViewBindings.findChildViewById(view, viewId)
                        if (setStatusId !== null) {
                            viewId = R.id.sharebtnid
                            val shareBtnId: TextView? = ViewBindings.findChildViewById(view, viewId)
                            if (shareBtnId !== null) {
                                // The inflated root must be a ConstraintLayout or this cast
                                // throws.
                                val binding = GifCardBinding(
                                    view as ConstraintLayout,
                                    imgAtPager,
                                    saveBtnId,
                                    setStatusId,
                                    shareBtnId
                                )
                                return GifCardViewHolder(binding)
                            }
                        }
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(viewId)))
    }

    override fun getItemCount(): Int = images.size

    inner class GifCardViewHolder(val binding: GifCardBinding) : RecyclerView.ViewHolder(binding.root)
}
