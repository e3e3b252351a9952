/*
 * Lists quote strings as text rows, with some positions turned into ad container rows.
 * getItemViewType chooses type 0 for ad rows and type 1 for quotes. onCreateViewHolder builds the
 * holder that matches each type, and onBindViewHolder casts according to that same type. Quote
 * rows get their text, a RowClickListener and a scale-in animation on every bind. Ad rows get
 * nothing bound.
 */
package app.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.share.OnItemClickListener
import app.ui.AdContainerBinding
import app.ui.TextOnlyBinding
import com.dramevex.allwishes3dGif.R

class QuoteAdapter(
    val quoteList: List<String>, context: AppCompatActivity, val clickListener: OnItemClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    inner class QuoteViewHolder(val binding: TextOnlyBinding, val clickListener: OnItemClickListener) :
        RecyclerView.ViewHolder(binding.rootView)

    inner class QuoteAdViewHolder(adBinding: AdContainerBinding) : RecyclerView.ViewHolder(adBinding.root)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        /**
         * Ad rows have nothing to fill; the cast only confirms the holder type.
         */
        if (holder.itemViewType == 0) {
            holder as QuoteAdViewHolder
        } else {
            val quoteViewHolder = holder as QuoteViewHolder
            val quote = quoteList[position]
            quoteViewHolder.binding.textView.setText(quote)
            // The listener is set again on every bind, using the holder's own copy of
            // clickListener.
            quoteViewHolder.itemView.setOnClickListener(RowClickListener(quoteViewHolder.clickListener, quoteViewHolder))
            // Grows the row from zero to full size in both directions around its center (0.5f of
            // its own width and height), over 700 ms, and this runs each time a quote row is
            // bound.
            val scaleAnimation = ScaleAnimation(
                0f, 1f, 0f, 1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f
            )
            scaleAnimation.duration = 700
            holder.itemView.startAnimation(scaleAnimation)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Type 0 must produce QuoteAdViewHolder, because onBindViewHolder casts by the same type.
        if (viewType == 0) {
            // The ad holder gets no click listener and no text.
            val adBinding = AdContainerBinding.inflate(LayoutInflater.from(parent.context), parent)
            return QuoteAdViewHolder(adBinding)
        } else {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.quotes_row_item, parent, false)
            val id = R.id.qutes_id
            // The elvis operator throws as soon as qutes_id is missing, with a message naming that
            // id.
            val textView = ViewBindings.findChildViewById(view, id) as TextView?
                ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id)))
            val binding = TextOnlyBinding(view as ConstraintLayout, textView)
            return QuoteViewHolder(binding, clickListener)
        }
    }

    override fun getItemCount(): Int {
        return quoteList.size
    }

    // Every 11th item (counting from 1), past the first two positions, uses view type 0
    override fun getItemViewType(position: Int): Int {
        var index = position
        // The increment runs only when position is above 1, because && stops early. Position 10
        // gives 11, and 11 % 11 == 0, so it returns 0. Position 21 gives 22, also type 0.
        // Positions 0 and 1 are always type 1.
        if (index > 1 && ++index % 11 == 0) {
            return 0
        }
        return 1
    }
}
