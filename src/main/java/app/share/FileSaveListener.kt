package app.share

import app.engine.LoadFailure
import app.request.RequestCallback
import app.target.ImageTarget
import java.io.File

/**
 * Both outcomes reach the same callback; a failed load passes null.
 */
class FileSaveListener(val callback: FileSaveCallback) : RequestCallback<File> {
	override fun onSuccess(resource: File?) {
		callback.saveFile(resource)
	}

	override fun onFailure(e: LoadFailure?, model: Any, target: ImageTarget<File>) {
		callback.saveFile(null)
	}
}
