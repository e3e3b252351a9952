/*
 * Lists Festival items, each showing a name, a date and a banner image. onCreateViewHolder
 * inflates festival_raw_item and builds a FestivalItemBinding by hand, throwing if any required
 * child view is absent. onBindViewHolder fills the texts, loads the icon with Glide and attaches a
 * FestivalItemClickListener. That listener reads this adapter's clickListener field, so the field
 * is the shared link between the adapter and its row clicks.
 */
package app.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.share.OnItemClickListener
import app.ui.FestivalItemBinding
import com.bumptech.glide.Glide
import com.dramevex.allwishes3dGif.R
import com.dramevex.allwishes3dGif.new_models.Festival

class FestivalAdapter(
    context: AppCompatActivity, clickListener: OnItemClickListener, festivals: List<Festival>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val context: Context
    val festivals: List<Festival>
    val clickListener: OnItemClickListener

    class FestivalViewHolder(val binding: FestivalItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as FestivalViewHolder
        viewHolder.binding.name.text = festivals[position].name
        viewHolder.binding.date.text = festivals[position].date
        /**
         * A new listener is set on every bind so that it carries the position being bound now; a
         * recycled row therefore reports its current position, not an old one.
         */
        viewHolder.itemView.setOnClickListener(FestivalItemClickListener(this, position))
        /**
         * While the icon loads, the R.raw.load resource is shown as a thumbnail; if the load
         * fails, erroricon is shown instead.
         */
        Glide.with(context).load(festivals[position].icon)
            .thumbnail(Glide.with(context).load(R.raw.load)).error(R.drawable.erroricon)
            .into(viewHolder.binding.banner)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.festival_raw_item, parent, false)
        // The ids are checked in order: cardbanerid, festbannerid, festdateid, then
        // festivalnameid. id always holds the last one tried, so the exception at the end names
        // the first missing view. For example, if the card exists but festbannerid does not, the
        // message names festbannerid.
        var id = R.id.cardbanerid
        val card = ViewBindings.findChildViewById(view, id) as CardView?
        if (card != null) {
            id = R.id.festbannerid
            val image = ViewBindings.findChildViewById(view, id) as ImageView?
            if (image != null) {
                id = R.id.festdateid
                val date = ViewBindings.findChildViewById(view, id) as TextView?
                if (date != null) {
                    id = R.id.festivalnameid
                    val name = ViewBindings.findChildViewById(view, id) as TextView?
                    if (name != null) {
                        // The card view is only checked for presence; the binding receives the
                        // root, the image, the date and the name.
                        val binding = FestivalItemBinding(view as ConstraintLayout, image, date, name)
                        return FestivalViewHolder(binding)
                    }
                }
            }
        }
        // Reached only when one of the four lookups returns null.
        throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id)))
    }

    override fun getItemCount() = festivals.size

    init {
        // The context passed in is kept for the Glide calls in onBindViewHolder.
        this.context = context
        this.clickListener = clickListener
        this.festivals = festivals
    }
}
