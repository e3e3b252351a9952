/*
 * Shows each share model's with-photo and without-photo bitmaps in the card share fragment's two
 * image views, in the same way as SaveShareObserver.
 */
package app.poster.listeners

import androidx.lifecycle.Observer
import com.dramevex.allwishes3dGif.ui.activies.poster.PhotoOnCardShareFragment
import com.dramevex.allwishes3dGif.ui.model.PosterShareModel

class ShareWithPhotoObserver(
    private val fragment: PhotoOnCardShareFragment
) : Observer<PosterShareModel> {

    override fun onChanged(shareModel: PosterShareModel) {
        fragment.binding.withPhoto.setImageBitmap(shareModel.withPhoto)
        fragment.binding.withoutPhoto.setImageBitmap(shareModel.withoutPhoto)
    }
}
