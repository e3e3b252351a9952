package app.adapters

import android.view.View
import app.share.OnItemClickListener

/**
 * Kind 0: first is the OnItemClickListener and second the FramesAdapter.FrameHolder. (The premium
 * helper's start-like-pro button, once kind 1 here, belongs to that helper, which is a stand-in.)
 */
class DispatchClickListener(
    private val kind: Int,
    private val first: Any,
    private val second: Any
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val listener = first as OnItemClickListener
                val holder = second as FramesAdapter.FrameHolder
                // The position is read at click time, so it follows moved rows. It is -1
                // (NO_POSITION) while a layout is pending.
                listener.onItemClick(holder.adapterPosition)
            }
        }
    }
}
