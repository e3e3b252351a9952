/*
 * Shows a list of Frame entries as coloured text cards in a RecyclerView. The caller fills the
 * public frames list. onCreateViewHolder inflates one row layout, checks its card, image and text
 * views, and wraps them in a CardTextBinding. onBindViewHolder then sets the text size and name,
 * picks a colour from a fixed nine-colour palette by position, and attaches a
 * CategoryClickListener that receives this adapter, the position and the holder. The chosen colour
 * is also stored in the card's tag, where TextEditorhome reads it back when a card is tapped.
 */
package com.dramevex.allwishes3dGif.ui.activies

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import editor.CategoryClickListener
import app.ui.CardTextBinding
import com.dramevex.allwishes3dGif.R

 class CategoryAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>()
{
    /**
     * Created on the first onCreateViewHolder call and reused for later rows.
     */
    private var inflater: LayoutInflater? = null
    val frames = ArrayList<com.dramevex.allwishes3dGif.new_models.Frame>()
    /**
     * Passed to setTextSize, so it gives 20 (sp) text.
     */
    private var textSize = 20f
    private val colors = arrayOf(
        Color.parseColor("#FE4545"),
        Color.parseColor("#128BFD"),
        Color.parseColor("#FDAF12"),
        Color.parseColor("#FE45AE"),
            Color.parseColor("#00DE8B"),
        Color.parseColor("#9A3DFF"),
        Color.parseColor("#FF7631"),
        Color.parseColor("#1F8073"),
    Color.parseColor("#6EB2CB"))
    /**
     * Overwritten on every bind before it is read, so this starting value is not used for any row.
     */
    private var currentColorIndex = Color.RED


    interface OnCategoryClickListener {
        fun onCategoryClick(position: Int, categoryName: String)
    }

    var listener: OnCategoryClickListener? = null

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The adapter has one view type, so every holder here comes from onCreateViewHolder.
        val viewHolder = holder as CategoryViewHolder
        viewHolder.binding.textView.setTextSize(textSize)
        val name = frames[position].name
        // Colours repeat every nine rows; for example, position 10 gives 10 % 9 = 1, which is
        // #128BFD.
        currentColorIndex = position%9
        // For non-negative positions the remainder is already 0 to 8, so these bounds only change
        // a negative result.
        if (currentColorIndex>8) currentColorIndex = 8
        if (currentColorIndex<0) currentColorIndex = 0
        println(" indexBackgroundColor $currentColorIndex position $position")
        val color = colors[currentColorIndex]
        viewHolder.setData(color, name)
        // A new click listener is made on each bind, so it always carries the position this holder
        // was last bound to.
        viewHolder.binding.cardView.setOnClickListener(CategoryClickListener(this,position,viewHolder))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (inflater == null) inflater = LayoutInflater.from(parent.context)
        // Bind the row's views; fails naming the first missing view
        val view = inflater!!
            .inflate(R.layout.texteditor_quotes_row, parent, false)
        // Holds the ID being checked, so the exception below names the view that failed the
        // lookup.
        var missingId = R.id.card
        val card = ViewBindings.findChildViewById<CardView>(view, R.id.card)
        if (card != null) {
            missingId = R.id.imageView
            if (ViewBindings.findChildViewById<ImageView>(view, R.id.imageView) != null) {
                missingId = R.id.tv
                val textView = ViewBindings.findChildViewById<TextView>(view, R.id.tv)
                if (textView != null) {
                    return CategoryViewHolder(
                        CardTextBinding(view as ConstraintLayout, card, textView)
                    )
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun getItemCount(): Int {
        return frames.size
    }


    class CategoryViewHolder(val binding: CardTextBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun setData(color: Int, text: String) {
            binding.textView.text = text
            // The tag keeps the colour as an Int so the click handler can forward it without
            // recomputing it from the position.
            binding.cardView.tag = color
            binding.cardView.setCardBackgroundColor(color)
        }
    }
}
