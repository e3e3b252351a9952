/*
 * Forwards a row click to the FestivalAdapter's clickListener, using the position captured when
 * the row was bound.
 */
package app.adapters

import android.view.View

class FestivalItemClickListener(
    val adapter: FestivalAdapter,
    val position: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        adapter.clickListener.onItemClick(position)
    }
}
