/*
 * Shares a saved item by reading its path from the adapter at the bound position and running
 * ShareUtils.ShareImageTask on it.
 */
package app.saved

import android.view.View
import app.share.ShareUtils

class ShareClickListener(private val adapter: SavedAdapter, private val position: Int) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        val path: String = adapter.items[position]
        ShareUtils.ShareImageTask(adapter.context).execute(path)
    }
}
