package app.share

import android.content.Context
import java.io.File

class SaveToFolderCallback(val first: Any?, val second: Any?, val third: Any?) : FileSaveCallback {
	/**
	 * Slots are read as context, folder name under the external files directory, and file
	 * extension.
	 */
	override fun saveFile(file: File?) {
		val context = first as Context
		val folderName = second as String
		val extension = third as String

		val folder = File(context.getExternalFilesDir(null).toString() + "/$folderName/")
		if (!folder.exists()) {
			folder.mkdirs()
		}
		// Named by current milliseconds plus extension. copyTo does not overwrite, so two saves
		// with the same extension in the same millisecond throw FileAlreadyExistsException.
		// A failed download (null file) saves nothing.
		val savedFile = File(folder.absolutePath, (System.currentTimeMillis().toString() + extension))
		file?.copyTo(savedFile)

	}
}
