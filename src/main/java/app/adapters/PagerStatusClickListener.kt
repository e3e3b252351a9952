/*
 * On click, passes the URL at this position to a ShareUtils.WhatsAppShareTask built from the
 * adapter's context.
 */
package app.adapters

import android.view.View
import app.share.ShareUtils

class PagerStatusClickListener(private val owner: ImagePagerAdapter, private val position: Int) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        ShareUtils.WhatsAppShareTask(owner.context).execute(owner.imageUrls[position])
    }
}
