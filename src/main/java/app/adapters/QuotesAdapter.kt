/*
 * Binds each quote string into the pager item layout and attaches share, image-card and
 * save-dialog listeners, each built from the holder and this adapter on every bind.
 */
package app.adapters

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.QtsPagerItemBinding

class QuotesAdapter(context: Activity) : RecyclerView.Adapter<QuotesAdapter.QuotesHolder>() {
    val activity: Activity = context
    val items = ArrayList<String>()

    class QuotesHolder(val binding: QtsPagerItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): QuotesHolder {
        return QuotesHolder(
            QtsPagerItemBinding.inflate(LayoutInflater.from(parent.context), parent)
        )
    }

    override fun onBindViewHolder(holder: QuotesHolder, position: Int) {
        // The text is set on every bind, so a recycled holder always shows the quote at its
        // current position.
        holder.binding.previewText.text = items[position]

        holder.binding.shareButton.setOnClickListener(ShareClickListener(holder, this))
        holder.binding.setStatusText.setOnClickListener(ImageCardClickListener(holder, this))
        holder.binding.saveButton.setOnClickListener(SaveQuoteDialogClickListener(holder, this))
    }

    override fun getItemCount(): Int {
        return items.size
    }

}
