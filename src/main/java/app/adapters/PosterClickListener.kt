/*
 * Forwards a poster tap to the adapter's item listener with the bound position.
 */
package app.adapters

import android.view.View

class PosterClickListener(private val owner: PosterAdapter, private val position: Int) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        owner.itemClickListener.onItemClick(position)
    }
}
