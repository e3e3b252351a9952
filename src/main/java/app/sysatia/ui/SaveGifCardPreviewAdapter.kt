/*
 * A RecyclerView adapter that shows each saved file path as a card with an image, a delete button
 * and a share button. onCreateViewHolder inflates the card and checks each required child view
 * before wrapping the three it uses in a binding. onBindViewHolder loads the image with Glide and
 * attaches a RemoveClickListener and a ShareClickListener. Those listeners read files and activity
 * back from this adapter at click time.
 */
package app.sysatia.ui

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
import app.ui.ImageTextPairBinding
import com.bumptech.glide.Glide
import com.dramevex.allwishes3dGif.R

class SaveGifCardPreviewAdapter(files: List<String>, activity: Activity) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Read by the click listeners as well as by this adapter, and never changed here.
     */
    val files: List<String>
    val activity: Activity

    init {
        this.files = files
        this.activity = activity
    }

    @Override
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view: View = LayoutInflater.from(parent.getContext())
            .inflate(R.layout.savegifcardpreview, parent, false)
        // Look up the card's views; report the id of the first one that is missing
        var missingId: Int = R.id.imagecardlayout
        // missingId is set just before each lookup, so it names the view that failed. For example,
        // a missing imgAtPager throws with R.id.imgAtPager. The CardView and inner
        // ConstraintLayout are only checked, not kept.
        if (ViewBindings.findChildViewById<CardView>(view, R.id.imagecardlayout) != null) {
            missingId = R.id.imagelayoutid
            if (ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.imagelayoutid) != null) {
                missingId = R.id.imgAtPager
                val image = ViewBindings.findChildViewById<ImageView>(view, R.id.imgAtPager)
                if (image != null) {
                    missingId = R.id.savedeleteid
                    val delete = ViewBindings.findChildViewById<TextView>(view, R.id.savedeleteid)
                    if (delete != null) {
                        missingId = R.id.sharebtnid
                        val share = ViewBindings.findChildViewById<TextView>(view, R.id.sharebtnid)
                        if (share != null) {
                            // The inflated root must itself be a ConstraintLayout, or this cast
                            // throws.
                            val root = view as ConstraintLayout
                            val binding = ImageTextPairBinding(image, delete, share, root)
                            return GifCardViewHolder(binding)
                        }
                    }
                }
            }
        }
        throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(missingId)
        )
    }

    @Override
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder: GifCardViewHolder = holder as GifCardViewHolder
        // The R.raw.load resource shows while the file loads, and erroricon replaces it if loading
        // fails.
        Glide.with(activity)
            .load(files.get(position))
            .thumbnail(Glide.with(activity).load(R.raw.load))
            .error(R.drawable.erroricon)
            .into(viewHolder.binding.iconImage)
        // New listeners are attached on every bind, so a recycled holder drops the old position
        // and uses the current one.
        viewHolder.binding.deleteButton.setOnClickListener(RemoveClickListener(this, position))
        viewHolder.binding.shareButton.setOnClickListener(ShareClickListener(this, position))
    }

    @Override
    override fun getItemCount(): Int {
        // One card per path; an empty list shows nothing.
        return files.size
    }

    inner class GifCardViewHolder(binding: ImageTextPairBinding) : RecyclerView.ViewHolder(binding.root) {
        val binding: ImageTextPairBinding

        init {
            this.binding = binding
        }
    }
}
