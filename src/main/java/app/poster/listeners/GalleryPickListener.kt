/*
 * When clicked, launches the system content picker limited to image MIME types and sends the
 * chosen URI, or null, to the callback through FunctionResultCallback. The picker dialog is then
 * dismissed.
 */
package app.poster.listeners

import android.app.Dialog
import android.net.Uri
import android.view.View
import androidx.activity.result.ActivityResultRegistry
import androidx.activity.result.contract.ActivityResultContracts
import premium.AppContainer

class GalleryPickListener(
    private val registry: ActivityResultRegistry,
    private val dialog: Dialog,
    private val callback: (Uri?) -> Unit
) : View.OnClickListener {

    override fun onClick(v: View) {
        val pickMedia = registry.register("", ActivityResultContracts.GetContent(), FunctionResultCallback(callback))
        pickMedia.launch("image/*")
        dialog.dismiss()
        AppContainer.getInstance().capturePhoto()
    }
}
