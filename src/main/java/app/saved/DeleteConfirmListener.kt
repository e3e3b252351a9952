/*
 * Handles the Yes button of RemoveClickListener's dialog by deleting the file at the adapter's
 * path for the bound position, or showing a toast if it is absent.
 */
package app.saved

import android.app.Activity
import android.content.DialogInterface
import android.widget.Toast
import java.io.File

class DeleteConfirmListener(
    private val adapter: SavedAdapter,
    private val position: Int
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        val path = adapter.items[position]
        val activity: Activity = adapter.context
        val file = File(path)
        if (file.exists()) {
            file.delete()
        } else {
            Toast.makeText(activity, "file does not exist", Toast.LENGTH_SHORT).show()
        }
        // Closes the activity in both cases, after the delete or after the toast.
        activity.finish()
    }
}
