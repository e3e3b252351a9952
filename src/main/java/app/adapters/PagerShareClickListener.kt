/*
 * On click, runs ShareUtils.ShareImageTask with the adapter's context on the image URL at this
 * position.
 */
package app.adapters

import android.view.View
import app.share.ShareUtils

class PagerShareClickListener(private val owner: ImagePagerAdapter, private val position: Int) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        ShareUtils.ShareImageTask(owner.context).execute(owner.imageUrls[position])
    }
}
