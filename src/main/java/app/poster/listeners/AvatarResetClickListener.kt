/*
 * Clears the four text inputs of a profile-edit binding when the bound view is clicked, and puts
 * the default profile image back in its avatar.
 */
package app.poster.listeners

import android.view.View
import app.ui.ProfileEditBinding
import com.dramevex.allwishes3dGif.R

class AvatarResetClickListener(private val addPhotoDialogBinding: ProfileEditBinding) : View.OnClickListener {
    override fun onClick(v: View?) {
        addPhotoDialogBinding.nameInput.setText("")
        addPhotoDialogBinding.phoneInput.setText("")
        addPhotoDialogBinding.addressInput.setText("")
        addPhotoDialogBinding.emailInput.setText("")
        // Shows the default profile image in the avatar again.
        addPhotoDialogBinding.avatar.loadImage(R.drawable.add_profile)
    }
}
