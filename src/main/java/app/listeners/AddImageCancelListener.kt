/*
 * Closes the add-image dialog that the shared reference holds.
 */
package app.listeners

import android.app.Dialog
import android.view.View
import kotlin.jvm.internal.Ref

/** Closes the image dialog. */
class AddImageCancelListener(private val dialog: Ref.ObjectRef<Dialog>, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        // The reference is read at click time, so it closes whichever dialog it holds then.
        dialog.element.dismiss()
    }
}
