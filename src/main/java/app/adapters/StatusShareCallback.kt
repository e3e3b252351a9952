package app.adapters

import android.app.Activity
import android.content.Intent
import android.os.Environment
import androidx.core.content.FileProvider
import app.share.FileSaveCallback
import app.share.ShareUtils
import java.io.File

/**
 * The set-status step of a GIF card: the downloaded file is copied under the app's Pictures folder
 * and sent to WhatsApp through the app's FileProvider, as ShareUtils.WhatsAppShareTask does. A
 * failed download (null) sends nothing.
 */
class StatusShareCallback(private val activity: Activity) : FileSaveCallback {
    override fun saveFile(file: File?) {
        if (file == null) return
        val shared = File(activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "share_image_.gif")
        ShareUtils.copyFile(file, shared)
        val uri = FileProvider.getUriForFile(activity, activity.packageName + ".provider", shared)
        val intent = Intent(Intent.ACTION_SEND)
        intent.setPackage("com.whatsapp")
        intent.type = "image/jpeg"
        intent.putExtra(Intent.EXTRA_STREAM, uri)
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        activity.startActivity(intent)
    }
}
