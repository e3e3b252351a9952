/*
 * Forwards a quote row click to the listener with the holder's position at click time.
 */
package app.adapters

import android.view.View
import app.share.OnItemClickListener

class QuoteClickListener(
    val clickListener: OnItemClickListener,
    val holder: TextEditorQuotesAdapter.QuoteViewHolder
) : View.OnClickListener {
    override fun onClick(v: View?) {
        clickListener.onItemClick(holder.adapterPosition)
    }
}
