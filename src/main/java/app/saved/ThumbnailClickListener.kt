package app.saved

import android.view.View
import app.share.OnItemClickListener
import app.sysatia.ui.SaveItemAdapter

class ThumbnailClickListener(
    private val kind: Int,
    private val listener: OnItemClickListener,
    private val holder: SaveItemAdapter.SaveItemViewHolder
) : View.OnClickListener {
    override fun onClick(v: View) {
        // Read at click time, so the tapped row's current position is passed on.
        listener.onItemClick(holder.adapterPosition)
    }
}
