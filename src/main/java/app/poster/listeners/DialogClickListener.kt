/*
 * Handles two kinds of click, chosen by `kind`. With 0, host and target are cast to a
 * CreateCardFragment and its ProfileEditBinding, and a dialog offering gallery, camera and cancel
 * is built and shown. Any other value casts them to an OnItemClickListener and a
 * SaveListAdapter.ThumbnailViewHolder, and reports the holder's adapter position. If host and
 * target do not match the kind, the casts throw ClassCastException.
 */
package app.poster.listeners

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.Window
import android.widget.ImageView
import android.widget.TextView
import app.sysatia.ui.SaveListAdapter
import app.share.OnItemClickListener
import app.ui.ProfileEditBinding
import com.dramevex.allwishes3dGif.R
import com.dramevex.allwishes3dGif.ui.activies.poster.CreateCardFragment

class DialogClickListener(
    private val kind: Int,
    private val host: Any,
    private val target: Any
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val fragment = host as CreateCardFragment
                val addPhotoDialogBinding = target as ProfileEditBinding
                val registry = fragment.requireActivity().activityResultRegistry
                val context = fragment.requireContext()
                // Both pick listeners share this one callback, so gallery and camera results reach
                // the fragment along the same path.
                val callback = CreateCardFragment.PickResultCallback(addPhotoDialogBinding, fragment)
                val dialog = Dialog(context, R.style.Theme_Dialog)
                dialog.setCancelable(true)
                dialog.setCanceledOnTouchOutside(true)
                // With a transparent window background, only what the dialog layout itself draws
                // is visible.
                dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                // Must come before setContentView, because window features cannot be requested
                // after content has been added.
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                dialog.setContentView(R.layout.add_photo_dialog)
                val tvGallery = dialog.findViewById<TextView>(R.id.tv_gallery)
                val tvCamera = dialog.findViewById<TextView>(R.id.tv_camera)
                val ivCancel = dialog.findViewById<ImageView>(R.id.iv_cancel_add_photo)
                TextGradient.applyGradient(tvGallery)
                TextGradient.applyGradient(tvCamera)
                tvGallery.setOnClickListener(GalleryPickListener(registry, dialog, callback))
                tvCamera.setOnClickListener(CameraPickListener(TextGradient, context, registry, dialog, callback))
                ivCancel.setOnClickListener(DispatchClickListener(dialog, 1))
                dialog.show()
            }
            else -> {
                val listener = host as OnItemClickListener
                val holder = target as SaveListAdapter.ThumbnailViewHolder
                listener.onItemClick(holder.adapterPosition)
            }
        }
    }
}
