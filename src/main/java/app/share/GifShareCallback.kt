package app.share

import android.app.Activity
import android.content.Intent
import android.os.Environment
import androidx.core.content.FileProvider
import java.io.File

/**
 * The GIF card's share step: the downloaded file is copied under the app's Pictures folder and
 * sent through the app's FileProvider. A failed download (null) shares nothing.
 */
class GifShareCallback(private val activity: Activity) : FileSaveCallback {
    override fun saveFile(file: File?) {
        if (file == null) return
        val shared = File(activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "share_image_.gif")
        ShareUtils.copyFile(file, shared)
        val uri = FileProvider.getUriForFile(activity, activity.packageName + ".provider", shared)
        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "image/gif"
        intent.putExtra(Intent.EXTRA_STREAM, uri)
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        activity.startActivity(intent)
    }
}
