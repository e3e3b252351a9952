/*
 * Adapter over a mutable list of category names that the caller fills. Each bind colours the card
 * by position, applies the current text size and sets a click handler. That handler passes the
 * tapped name, its position and the card colour to the listener.
 */
package com.example.texteditor.presentation.text_category

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.dramevex.allwishes3dGif.R

/**
 * Quote category rows: each name on a card coloured from a nine-colour cycle; a tap reports the
 * name, the position and the card's colour.
 */
class QuotesCategoryListAdapter : RecyclerView.Adapter<QuotesCategoryListAdapter.CategoryHolder>() {

    interface QuotesCategoryListener {
        fun onCategoryClick(categoryName: String, position: Int, colorCode: Int)
    }

    /**
     * The caller edits this list directly and must notify the adapter afterwards.
     */
    val items: MutableList<String> = mutableListOf()
    var listener: QuotesCategoryListener? = null
    /**
     * Applied in sp on each bind, so a change shows only on rows bound afterwards.
     */
    var textSize: Float = 20f

    private val colors = intArrayOf(
        Color.parseColor("#FE4545"), Color.parseColor("#128BFD"), Color.parseColor("#FDAF12"),
        Color.parseColor("#FE45AE"), Color.parseColor("#00DE8B"), Color.parseColor("#9A3DFF"),
        Color.parseColor("#FF7631"), Color.parseColor("#1F8073"), Color.parseColor("#6EB2CB")
    )

    class CategoryHolder(view: View) : RecyclerView.ViewHolder(view) {
        // The row layout must contain views with the ids card and tv, or creating the holder
        // fails.
        val card: CardView = view.findViewById(R.id.card)
        val name: TextView = view.findViewById(R.id.tv)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = CategoryHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.texteditor_quotes_row, parent, false)
    )

    override fun onBindViewHolder(holder: CategoryHolder, position: Int) {
        val name = items[position]
        // The colour repeats every nine rows: position 10 gives 10 % 9 = 1, the second colour, the
        // same as position 1.
        val color = colors[position % colors.size]
        holder.name.text = name
        holder.name.textSize = textSize
        holder.card.setCardBackgroundColor(color)
        // The listener is read at tap time, so one set after binding still gets taps; with none
        // set, taps do nothing.
        holder.card.setOnClickListener { listener?.onCategoryClick(name, position, color) }
    }

    override fun getItemCount() = items.size
}
