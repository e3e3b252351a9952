package app.adapters

import android.app.Activity
import android.view.View
import app.share.ShareUtils

class PagerShareClickListener(private val owner: ImagePagerAdapter, private val position: Int) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        val activity: Activity = owner.context
        val imageUrlList: List<String> = owner.imageUrls
        // Starts a new task on each click; an index past the list end throws before it runs.
        ShareUtils.ShareImageTask(activity).execute(imageUrlList[position])
    }
}
