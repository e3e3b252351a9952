/*
 * Shows category names in a RecyclerView and narrows them by a text search. allItems holds the
 * full set and items the visible rows. SearchFilter builds a subset from allItems, swaps it into
 * items and redraws. A row click reports its bound model to the SearchItemListener.
 */
package app.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.dramevex.allwishes3dGif.R
import com.dramevex.allwishes3dGif.ui.model.SearchModel
import app.ui.SingleTextBinding
import java.util.Locale

class SearchAdapter(val clicklistener: SearchItemListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>(),
    Filterable {

    var items = ArrayList<SearchModel>()
    /**
     * Filtering reads only this list, never items.
     */
    var allItems = ArrayList<SearchModel>()


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view: View = LayoutInflater.from(parent.context).inflate(R.layout.search_row,parent,false)
        // The search_row layout must contain tv_search_row, or this throws with the missing ID's
        // name. Its root must also be a ConstraintLayout for the cast below.
        val textView = ViewBindings.findChildViewById<TextView>(view, R.id.tv_search_row)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.tv_search_row)
            )
        return SearchViewHolder(SingleTextBinding(view as ConstraintLayout, textView))
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val vh = holder as SearchViewHolder
        val model = items[position]
        vh.binding.textView.text = model.catName
        // A fresh listener on each bind captures this row's model, so a recycled view reports what
        // it shows now.
        vh.itemView.setOnClickListener (SearchItemClickListener(this, model))
    }

    class SearchViewHolder(val binding: SingleTextBinding) : RecyclerView.ViewHolder(binding.root)

    interface SearchItemListener {
        fun onItemClick(model: SearchModel)
    }
    override fun getFilter(): Filter {
        return SearchFilter(this)
    }

    class SearchFilter(private val adapter: SearchAdapter) : Filter() {
        /**
         * Runs on Filter's worker thread; publishResults then runs on the UI thread.
         */
        override fun performFiltering(constraint: CharSequence?): Filter.FilterResults {
            val filterResults = FilterResults()

            if (constraint != null && constraint.length >= 0) {
                val search = constraint.toString()
                val listItems = ArrayList<SearchModel>()

                for (model in adapter.allItems) {
                    // Match ignores case: the search "bir" keeps a catName of "Happy Birthday".
                    if (model.catName.lowercase(Locale.ROOT).contains(search.lowercase(Locale.ROOT))) {
                        listItems.add(model)
                    }
                }

                filterResults.count = listItems.size
                filterResults.values = listItems
            } else {
                // With a null constraint the full list object itself is passed on, so items then
                // shares it with allItems.
                filterResults.count = adapter.allItems.size
                filterResults.values = adapter.allItems
            }

            return filterResults
        }

        override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
            adapter.items = results!!.values as ArrayList<SearchModel>
            adapter.notifyDataSetChanged()
        }
    }

}
