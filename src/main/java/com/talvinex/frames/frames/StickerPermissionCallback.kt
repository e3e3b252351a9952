package com.talvinex.frames.frames

import android.widget.ImageView
import android.widget.RelativeLayout
import com.bumptech.glide.Glide
import com.google.firebase.storage.FirebaseStorage
import com.google.firebase.storage.StorageReference

/**
 * Once the permission is granted, lists the stickers (folder "stickers" in Firebase Storage) in
 * the bottom strip; a tap puts that sticker on the card.
 */
class StickerPermissionCallback(private val fragment: FrameEditFragment) {

    fun onPermissionGranted() {
        FirebaseStorage.getInstance().reference.child("stickers").listAll().addOnSuccessListener { result ->
            val stickers = FrameRowAdapter()
            stickers.items.addAll(result.items)
            stickers.listener = FrameRowAdapter.FrameRowListener { reference, _ -> addSticker(reference) }
            fragment.binding.rv.adapter = stickers
        }
    }

    private fun addSticker(reference: StorageReference) {
        val sticker = ImageView(fragment.requireContext())
        val size = (120 * fragment.resources.displayMetrics.density).toInt()
        val params = RelativeLayout.LayoutParams(size, size)
        params.addRule(RelativeLayout.CENTER_IN_PARENT)
        fragment.binding.container.addView(sticker, params)
        Glide.with(sticker).load(reference).into(sticker)
    }
}
