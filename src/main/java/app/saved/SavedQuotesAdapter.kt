/*
 * Lists saved quote images in a RecyclerView from items, a list of file paths whose size is the
 * item count. Rows are inflated from savequotepreview_item after a null check of five child views.
 * Binding loads each path with Glide and wires the share and delete buttons to SaveClickListener
 * and ActionClickListener, both with id 0, which selects their saved-quote branch. Those listeners
 * cast the adapter back to this class and read items and context from it.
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
import app.ui.SavequotepreviewItemBinding
import com.bumptech.glide.Glide
import com.dramevex.allwishes3dGif.R

class SavedQuotesAdapter(val context: Activity) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Paths indexed by the positions handed to the listeners; this class only reads them.
     */
    val items: ArrayList<String> = ArrayList()

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(viewGroup.context)
            .inflate(R.layout.savequotepreview_item, viewGroup, false)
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
                            // Only the image, the two text views and the root go into the binding;
                            // the card and inner layout must exist but are not kept.
                            return ItemViewHolder(
                                SavequotepreviewItemBinding(image, deleteText, shareText, view as ConstraintLayout)
                            )
                        }
                    }
                }
            }
        }
        // Thrown after the first null lookup, with a message naming that view. For example,
        // savequotesid is named when the image is missing.
        throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(missingId)
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as ItemViewHolder
        val path = items.get(position)
        Glide.with(context)
            .load(path)
            .into(holder.binding.iconImage)
        // An id of 0 makes SaveClickListener share this path through ShareImageTask.
        holder.binding.shareButton.setOnClickListener(
            SaveClickListener(
                this,
                position, 0
            )
        )
        // Id 0 makes ActionClickListener ask for confirmation, then delete this path's file
        // through ConfirmDeleteListener.
        holder.binding.deleteButton.setOnClickListener(
            ActionClickListener(
                this,
                position,
                0
            )
        )
    }

    override fun getItemCount(): Int {
        return items.size
    }

    class ItemViewHolder(
        viewBinding: SavequotepreviewItemBinding
    ) :
        RecyclerView.ViewHolder(viewBinding.root) {
        val binding: SavequotepreviewItemBinding = viewBinding
    }
}
