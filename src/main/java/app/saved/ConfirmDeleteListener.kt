/*
 * Handles the Yes button of the saved-quote removal dialog by deleting the file whose path sits at
 * the bound position in the adapter's items.
 */
package app.saved

import android.app.Activity
import android.content.DialogInterface
import android.widget.Toast
import java.io.File

class ConfirmDeleteListener(
    private val adapter: SavedQuotesAdapter,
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
        // Runs after either branch, so the screen closes even when the file was missing.
        activity.finish()
    }
}
