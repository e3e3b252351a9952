/*
 * The gallery choice of the card maker's add-image dialog: it clears the selection mode, asks for
 * any image type and closes the dialog.
 */
package app.listeners

import android.app.Dialog
import android.view.View
import com.dramevex.allwishes3dGif.ui.activies.QuoteCreateCardActivity
import kotlin.jvm.internal.Ref

/** An image sticker from the gallery: answered by GetContentCallback. */
class AddImageGalleryListener(
    private val activity: QuoteCreateCardActivity,
    private val dialog: Ref.ObjectRef<Dialog>
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // The mode is cleared before the picker opens, so the result is handled as an image
        // sticker.
        activity.selectionMode = ""
        activity.getContentLauncher.launch("image/*")
        // The dialog is dismissed after the launch, and the result comes back later.
        dialog.element.dismiss()
    }
}
