/*
 * Lists greeting categories as rows with a background picture and the category name, picked by row
 * position. Row taps go through an ActionClickListener built from the adapter and position.
 * Holders are created only after the image and title views are found in the inflated row layout.
 */
package app.adapters

import android.graphics.Color
import android.widget.ImageView
import android.widget.TextView
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.saved.ActionClickListener
import app.share.OnItemClickListener
import app.ui.ImageTextItemBinding
import com.dramevex.allwishes3dGif.R
import com.dramevex.allwishes3dGif.new_models.Greeting
import com.dramevex.allwishes3dGif.ui.activies.CatClickListener
import com.dramevex.allwishes3dGif.ui.activies.GreetingCatList

class GreetingCatAdapter(
    newList: List<Greeting>,
    activity: GreetingCatList,
    onItemClickListener: CatClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val greetings: List<Greeting> = newList
    val itemClickListener: OnItemClickListener = onItemClickListener
    /**
     * The holder cast relies on onCreateViewHolder returning only CatViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as CatViewHolder
        // The three checks run in order and later matches overwrite earlier ones: position 5 keeps
        // c2 with black text, 4 gets c3 with white, and 0, 3 and 6 end on c1 with white.
        if (position % 1 == 0) {
            viewHolder.binding.image.setImageResource(R.drawable.c2)
            viewHolder.binding.title.setTextColor(Color.BLACK)
        }
        if (position % 2 == 0) {
            viewHolder.binding.image.setImageResource(R.drawable.c3)
            viewHolder.binding.title.setTextColor(Color.WHITE)
        }
        if (position % 3 == 0) {
            viewHolder.binding.image.setImageResource(R.drawable.c1)
            viewHolder.binding.title.setTextColor(Color.WHITE)
        }
        viewHolder.binding.title.setText(greetings[position].name)
        // A new listener is attached on every bind, so the captured position matches the row now
        // shown.
        val onItemClickListener = ActionClickListener(this@GreetingCatAdapter, position, 1)
        viewHolder.itemView.setOnClickListener(onItemClickListener)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.greetingrow_layout, null, false)
        val viewId = R.id.catbg
        val catbg: ImageView? = ViewBindings.findChildViewById(view, viewId)
        // The title is looked up only once the background is found; each missing view raises a
        // NullPointerException naming its resource ID.
        if (catbg != null) {
            val viewId2 = R.id.cattitle
            val cattitle: TextView? = ViewBindings.findChildViewById(view, viewId2)
            if (cattitle != null) {
                // The cast requires the row root to be a ConstraintLayout.
                return CatViewHolder(ImageTextItemBinding(view as ConstraintLayout, catbg, cattitle), itemClickListener)
            } else {
                throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(viewId2)
                )
            }
        }
        throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(viewId)
        )
    }

    override fun getItemCount(): Int {
        return greetings.size
    }

    inner class CatViewHolder(catbind: ImageTextItemBinding, onItemClickListener: OnItemClickListener) :
        RecyclerView.ViewHolder(catbind.root) {
        val binding: ImageTextItemBinding = catbind
    }
}
