package app.poster.listeners

import android.view.View
import app.ui.ProfileEditBinding
import com.dramevex.allwishes3dGif.ui.activies.poster.CreateCardFragment

/**
 * Shows the cropped image in the avatar, hands it to the fragment and switches from the crop panel
 * to the right panel.
 */
class CropConfirmClickListener(
    private val addPhotoDialogBinding: ProfileEditBinding,
    private val fragment: CreateCardFragment
) : View.OnClickListener {
    override fun onClick(v: View) {
        with(addPhotoDialogBinding.avatar) {
            // Read before the image is shown so the avatar shows the crop as it stands at click
            // time.
            val croppedBitmap = addPhotoDialogBinding.cropView.croppedBitmap
            loadImage(croppedBitmap)
            // postValue delivers on the main thread later, so observers may run after this click
            // returns.
            fragment.croppedBitmap.postValue(addPhotoDialogBinding.cropView.croppedBitmap)
            // Hides the crop side and shows the right panel once the crop is confirmed.
            addPhotoDialogBinding.leftPanel.visibility = View.GONE
            addPhotoDialogBinding.rightPanel.visibility = View.VISIBLE
        }
    }
}
