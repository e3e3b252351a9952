/*
 * On click, runs ShareUtils.ShareImageTask on the file at the bound position, using the adapter's
 * activity as its context.
 */
package app.sysatia.ui

import android.view.View
import app.share.ShareUtils

class ShareClickListener(adapter: SaveGifCardPreviewAdapter, position: Int) : View.OnClickListener {
    val adapter: SaveGifCardPreviewAdapter = adapter
    val position: Int = position

    @Override
    override fun onClick(v: View) {
        ShareUtils.ShareImageTask(adapter.activity)
            .execute(adapter.files.get(position))
    }
}
