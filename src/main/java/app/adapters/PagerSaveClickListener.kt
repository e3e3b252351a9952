/*
 * Saves the image at the clicked position of an ImagePagerAdapter to a file, then shows the
 * download success dialog. The type tag passed is GIFITEM when the adapter's compare value equals
 * it exactly, and CARDITEM for any other value.
 */
package app.adapters

import android.app.Activity
import android.view.View
import app.share.ShareHelper

class PagerSaveClickListener(private val owner: ImagePagerAdapter, private val position: Int) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        val isGifItem = owner.compare == "GIFITEM"
        val imageUrlList: List<String> = owner.imageUrls
        val activity: Activity = owner.context
        if (isGifItem) {
            ShareHelper.saveImageToFile("GIFITEM", imageUrlList[position], " sk", activity)
            ShareHelper.showDownloadSuccessDialog(activity)
            return
        }
        ShareHelper.saveImageToFile("CARDITEM", imageUrlList[position], " sk", activity)
        ShareHelper.showDownloadSuccessDialog(activity)
    }
}
