package com.talvinex.frames.frames

import android.net.Uri

/**
 * Puts the image chosen in the bottom sheet behind the frame.
 */
class ImageSelectCallback(private val fragment: FrameEditFragment) {
    fun onImageSelected(uri: Uri) {
        fragment.b.galleryImageView.setImageURI(uri)
    }
}
