/*
 * Calls the GifAdapter's clickListener lambda with the row position captured when the row was
 * bound.
 */
package app.adapters

import android.view.View

class GifItemClickListener(
    val adapter: GifAdapter,
    val position: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        adapter.clickListener.invoke(position)
    }
}
