/*
 * Passes the result of a Glide download-to-file request to a FileSaveCallback: the file on
 * success, null on failure.
 */
package app.share

import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import java.io.File

class FileSaveListener(val callback: FileSaveCallback) : RequestListener<File> {
	override fun onResourceReady(resource: File, model: Any, target: Target<File>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
		callback.saveFile(resource)
		// Returning false leaves the event unconsumed, so Glide still notifies its target.
		return false
	}

	override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<File>, isFirstResource: Boolean): Boolean {
		callback.saveFile(null)
		return false
	}
}
