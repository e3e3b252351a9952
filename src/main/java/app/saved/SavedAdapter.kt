/*
 * Shows saved files in a RecyclerView, where items holds file paths in display order and its size
 * is the item count. Rows are inflated from saveframepreview after a null check of five child
 * views. Binding loads each path with Glide and attaches ShareClickListener and
 * RemoveClickListener, built from this adapter and the row position. Those listeners read items
 * and context back from the adapter when clicked.
 */
package app.saved

import android.app.Activity
import android.view.LayoutInflater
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

class SavedAdapter(val context: Activity) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Path strings read by position in onBindViewHolder and by the click listeners; this class
     * itself only reads them.
     */
    val items: ArrayList<String> = ArrayList()

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(viewGroup.context)
            .inflate(R.layout.saveframepreview, viewGroup, false)
        // Look up each required child view; missingId tracks the one checked last
        var missingId = R.id.deleteiconid
        val deleteText = ViewBindings.findChildViewById<TextView>(view, R.id.deleteiconid)
        if (deleteText != null) {
            missingId = R.id.imagecardlayout
            if (ViewBindings.findChildViewById<CardView>(view, R.id.imagecardlayout) != null) {
                missingId = R.id.imagelayoutid
                if (ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.imagelayoutid) != null) {
                    missingId = R.id.savequotesid
                    val image = ViewBindings.findChildViewById<ImageView>(view, R.id.savequotesid)
                    if (image != null) {
                        missingId = R.id.sharebtnid
                        val shareText = ViewBindings.findChildViewById<TextView>(view, R.id.sharebtnid)
                        if (shareText != null) {
                            // The card and inner layout are checked but not kept, and the root is
                            // cast to ConstraintLayout, so a layout with another root type throws
                            // ClassCastException.
                            return ItemViewHolder(
                                ImageTextPairBinding(image, deleteText, shareText, view as ConstraintLayout)
                            )
                        }
                    }
                }
            }
        }
        // Reached after the first null lookup, and missingId names that view. For example, a row
        // without sharebtnid reports that ID after the four earlier checks pass.
        throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(missingId)
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as ItemViewHolder
        val path = items.get(position)
        Glide.with(context)
            .load(path)
            .into(
                holder.binding.iconImage
            )
        // Each listener keeps the position from bind time and looks the path up in items only when
        // clicked.
        holder.binding.shareButton.setOnClickListener(
            ShareClickListener(
                this, position
            )
        )
        holder.binding.deleteButton.setOnClickListener(RemoveClickListener(this, position))
    }

    override fun getItemCount(): Int {
        return items.size
    }
    class ItemViewHolder(
        viewBinding: ImageTextPairBinding
    ) :
        RecyclerView.ViewHolder(viewBinding.root) {
        val binding: ImageTextPairBinding = viewBinding
    }
}
