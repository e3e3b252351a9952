/*
 * Lists quote strings in a RecyclerView and reports the position of a tapped row to an
 * OnItemClickListener. Each view holder gets its click listener once, when it is created.
 * QuoteClickListener reads the holder's current position only when a click happens, so rebinding
 * the holder needs no new listener.
 */
package app.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dramevex.allwishes3dGif.R
import app.share.OnItemClickListener

class TextEditorQuotesAdapter(
    context: Context,
    onItemClickListener: OnItemClickListener,
    quoteList: List<String>
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Keeps the given list reference; item count and row text both read it.
     */
    val quotes: List<String> = quoteList
    val clickListener: OnItemClickListener = onItemClickListener

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.quotes_row_texteditor, parent, false)
        return QuoteViewHolder(view, clickListener)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as QuoteViewHolder).textView.text = quotes[position]
    }

    override fun getItemCount(): Int {
        return quotes.size
    }

    class QuoteViewHolder(view: View, onItemClickListener: OnItemClickListener) :
        RecyclerView.ViewHolder(view) {
        /**
         * quotes_row_texteditor must hold a TextView with id tv, or creating the holder fails.
         */
        val textView: TextView = view.findViewById(R.id.tv)

        init {
            view.setOnClickListener(QuoteClickListener(onItemClickListener, this))
        }
    }
}
