/*
 * Handles the Yes button of the remove dialog by deleting the file at the adapter's position. If
 * that file is missing, it shows a toast instead, and it closes the activity either way.
 */
package app.sysatia.ui

import android.app.Activity
import android.content.DialogInterface
import android.widget.Toast
import java.io.File

class ConfirmDeleteListener(adapter: SaveGifCardPreviewAdapter, position: Int) :
    DialogInterface.OnClickListener {
    val adapter: SaveGifCardPreviewAdapter = adapter
    val position: Int = position

    @Override
    override fun onClick(dialog: DialogInterface, which: Int) {
        // The position was captured when the card was bound, and it indexes the adapter's files
        // list.
        val filePath: String = adapter.files.get(position)
        val activity: Activity = adapter.activity
        val file = File(filePath)
        if (file.exists()) {
            file.delete()
        } else {
            Toast.makeText(activity, "file does not exist", Toast.LENGTH_SHORT).show()
        }
        // This runs on both branches, so the screen closes after every Yes.
        activity.finish()
    }
}
