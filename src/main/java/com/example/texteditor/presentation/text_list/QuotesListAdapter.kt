package com.example.texteditor.presentation.text_list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dramevex.allwishes3dGif.R

/**
 * Quote rows: the quote on the category's colour, with WhatsApp, share and download buttons.
 * Every tap (the quote text included) reports the tapped view, the quote, the position and the
 * quote's view, which is the picture that is shared or saved.
 */
class QuotesListAdapter : RecyclerView.Adapter<QuotesListAdapter.QuoteHolder>() {

    interface ClickListener {
        fun onViewClicked(clickedView: View, txtQuote: String, position: Int, quoteView: View)
    }

    val items: MutableList<String> = mutableListOf()
    var listener: ClickListener? = null
    var textSize: Float = 18f
    private var colorCode: Int = 0

    fun setColorCode(colorCode: Int) {
        this.colorCode = colorCode
    }

    class QuoteHolder(view: View) : RecyclerView.ViewHolder(view) {
        val tv: TextView = view.findViewById(R.id.tv)
        val buttons: List<View> = listOf(
            tv, view.findViewById(R.id.whatsapp), view.findViewById(R.id.share), view.findViewById(R.id.download)
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = QuoteHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.texteditor_quote_row, parent, false)
    )

    override fun onBindViewHolder(holder: QuoteHolder, position: Int) {
        val quote = items[position]
        holder.tv.text = quote
        holder.tv.textSize = textSize
        holder.tv.setBackgroundColor(colorCode)
        holder.buttons.forEach { button ->
            button.setOnClickListener { listener?.onViewClicked(it, quote, position, holder.tv) }
        }
    }

    override fun getItemCount() = items.size
}
