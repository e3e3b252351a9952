/*
 * Fetches the image at the clicked position as a File through Glide with no target view, handing
 * the result to a FileSaveListener that wraps a StatusShareCallback.
 */
package app.adapters

import android.app.Activity
import android.view.View
import app.share.FileSaveListener
import com.bumptech.glide.Glide

class SaveImageClickListener(private val adapter: GifCardAdapter, private val position: Int) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        val imageUrl: Any = adapter.images[position]
        val activity: Activity = adapter.activity
        Glide.with(activity).asFile().load(imageUrl)
            .addListener(FileSaveListener(StatusShareCallback(activity))).submit()
    }
}
