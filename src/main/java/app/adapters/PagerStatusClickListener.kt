package app.adapters

import android.app.Activity
import android.view.View
import app.share.ShareUtils

class PagerStatusClickListener(private val owner: ImagePagerAdapter, private val position: Int) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        val activity: Activity = owner.context
        val imageUrlList: List<String> = owner.imageUrls
        // Starts a new task on each click; repeated taps run separate tasks for the same URL.
        ShareUtils.WhatsAppShareTask(activity).execute(imageUrlList[position])
    }
}
