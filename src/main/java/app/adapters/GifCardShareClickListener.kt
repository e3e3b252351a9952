/*
 * Opens the share dialog for one GIF card URL with a localized prompt, tagged GIFCARD; the
 * position is fixed when the listener is created at bind time.
 */
package app.adapters

import android.app.Activity
import android.view.View
import app.share.ShareHelper
import com.dramevex.allwishes3dGif.R

class GifCardShareClickListener(private val owner: GifCardAdapter, private val position: Int) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        val activity: Activity = owner.activity
        val title: String = activity.resources.getString(R.string.doyouwantshare)
        ShareHelper.showShareDialog(
            activity, title, "GIFCARD", view!!, owner.images[position]
        )
    }
}
