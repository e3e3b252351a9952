package com.talvinex.frames.frames

import android.net.Uri
import com.bumptech.glide.Glide

/**
 * Puts the image chosen in the bottom sheet behind the frame.
 */
class ImageSelectCallback(private val fragment: FrameEditFragment) {
    fun onImageSelected(uri: Uri) {
        Glide.with(fragment).load(uri).into(fragment.binding.galleryImageView)
    }
}
