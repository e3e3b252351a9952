/*
 * Binds each quote string into the pager item layout and gives its three buttons edit-screen
 * listeners. Each listener receives the holder and this adapter, through which it can read the
 * bound views and the public activity. The listeners are created anew on every bind.
 */
package app.adapters

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.QtsPagerItemBinding

/**
 * Same layout and item list as QuotesAdapter, but the buttons go to QuoteEditShareClickListener,
 * QuoteEditImageCardClickListener and SaveQuoteClickListener.
 */
class QuoteEditAdapter(
    context: Activity
) : RecyclerView.Adapter<QuoteEditAdapter.QuoteEditHolder>() {
    val activity: Activity = context
    /**
     * The owner fills this list directly, and the adapter never notifies on its own, so the caller
     * must trigger a refresh after changing it.
     */
    val quoteList = ArrayList<String>()

    class QuoteEditHolder(val binding: QtsPagerItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): QuoteEditHolder {
        return QuoteEditHolder(
            QtsPagerItemBinding.inflate(LayoutInflater.from(parent.context), parent)
        )
    }

    override fun onBindViewHolder(holder: QuoteEditHolder, position: Int) {
        holder.binding.previewText.text = quoteList[position]

        holder.binding.shareButton.setOnClickListener(QuoteEditShareClickListener(holder, this))
        holder.binding.setStatusText.setOnClickListener(QuoteEditImageCardClickListener(holder, this))
        holder.binding.saveButton.setOnClickListener(SaveQuoteClickListener(holder, this))
    }

    override fun getItemCount(): Int {
        return quoteList.size
    }

}
