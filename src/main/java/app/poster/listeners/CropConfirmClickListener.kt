package app.poster.listeners

import android.view.View
import app.ui.ProfileEditBinding
import coil.request.ImageRequest
import app.transform.CircleCropTransformation
import coil.transform.RoundedCornersTransformation
import com.dramevex.allwishes3dGif.ui.activies.poster.CreateCardFragment
import io.getstream.avatarview.AvatarShape
import io.getstream.avatarview.coil.Avatar
import io.getstream.avatarview.coil.AvatarCoil
import io.getstream.avatarview.coil.loadPlaceholder
import okhttp3.Headers.Companion.toHeaders

/**
 * Shows the cropped image in the avatar, hands it to the fragment and switches from the crop panel
 * to the right panel.
 */
class CropConfirmClickListener(
    private val addPhotoDialogBinding: ProfileEditBinding,
    private val fragment: CreateCardFragment
) : View.OnClickListener {
    override fun onClick(v: View) {
        with(addPhotoDialogBinding.ivAvtar) {
            // Read before the request is built so the avatar shows the crop as it stands at click
            // time.
            val croppedBitmap = addPhotoDialogBinding.cropView.croppedBitmap
            loadPlaceholder()
            val model = Avatar(
                listOf(croppedBitmap),
                maxSectionSize,
                avatarBorderWidth,
                errorPlaceholder,
                { _, _ -> },
                { _, _ -> }
            )
            // Exhaustive over AvatarShape, so a new shape must be handled here before this
            // compiles.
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
            val imageLoader = AvatarCoil.imageLoader(context)
            val request = ImageRequest.Builder(context)
                .data(model)
                .target(this)
                .headers(AvatarCoil.imageHeadersProvider.getImageRequestHeaders().toHeaders())
                .transformations(transformations)
                .listener(object : ImageRequest.Listener {})
                .build()
            imageLoader.enqueue(request)
            // postValue delivers on the main thread later, so observers may run after this click
            // returns.
            fragment.croppedBitmap.postValue(addPhotoDialogBinding.cropView.croppedBitmap)
            // Hides the crop side and shows the right panel once the crop is confirmed.
            addPhotoDialogBinding.leftPanel.visibility = View.GONE
            addPhotoDialogBinding.rightPanel.visibility = View.VISIBLE
        }
    }
}
