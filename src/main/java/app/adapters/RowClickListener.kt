/*
 * Forwards a row tap to the listener with the holder's position as read at tap time, not at bind
 * time.
 */
package app.adapters

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.share.OnItemClickListener

class RowClickListener(
    private val listener: OnItemClickListener,
    private val holder: RecyclerView.ViewHolder
) : View.OnClickListener {

    override fun onClick(view: View) {
        listener.onItemClick(holder.adapterPosition)
    }
}
