package app.poster.listeners

import android.view.View
import app.ui.ProfileEditBinding
import coil.request.ImageRequest
import app.transform.CircleCropTransformation
import coil.transform.RoundedCornersTransformation
import com.dramevex.allwishes3dGif.R
import io.getstream.avatarview.AvatarShape
import io.getstream.avatarview.coil.Avatar
import io.getstream.avatarview.coil.AvatarCoil
import io.getstream.avatarview.coil.loadPlaceholder
import okhttp3.Headers.Companion.toHeaders

/**
 * Clears the four profile fields and shows the default add_profile image in the avatar again.
 */
class AvatarResetClickListener(private val addPhotoDialogBinding: ProfileEditBinding) : View.OnClickListener {
    override fun onClick(v: View?) {
        addPhotoDialogBinding.nameInput.setText("")
        addPhotoDialogBinding.phoneInput.setText("")
        addPhotoDialogBinding.addressInput.setText("")
        addPhotoDialogBinding.emailInput.setText("")
        // Shows the default profile image in the avatar again.
        with(addPhotoDialogBinding.ivAvtar) {
            loadPlaceholder()
            val model = Avatar(
                listOf(R.drawable.add_profile),
                maxSectionSize,
                avatarBorderWidth,
                errorPlaceholder,
                { _, _ -> },
                { _, _ -> }
            )
            // Exhaustive over AvatarShape; adding a shape makes this fail to compile until it is
            // handled here.
            val transformation = when (avatarShape) {
                AvatarShape.CIRCLE -> CircleCropTransformation()
                AvatarShape.ROUNDED_RECT -> RoundedCornersTransformation(
                    topLeft = avatarBorderRadius,
                    topRight = avatarBorderRadius,
                    bottomLeft = avatarBorderRadius,
                    bottomRight = avatarBorderRadius
                )
            }
            val transformations = listOf(transformation)
            // Loader and headers come from AvatarCoil, so this request uses the same setup as
            // other avatar loads.
            val imageLoader = AvatarCoil.imageLoader(context)
            val request = ImageRequest.Builder(context)
                .data(model)
                .target(this)
                .headers(AvatarCoil.imageHeadersProvider.getImageRequestHeaders().toHeaders())
                .transformations(transformations)
                .listener(object : ImageRequest.Listener {})
                .build()
            // Loading is asynchronous; the placeholder stays visible until the drawable is set on
            // this view.
            imageLoader.enqueue(request)
        }
    }
}
