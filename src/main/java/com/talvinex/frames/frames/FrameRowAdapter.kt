/*
 * Each cell loads a StorageReference image into an ImageView with Glide, showing R.raw.load as a
 * thumbnail until the full image arrives. A tap passes the reference and its position to the
 * listener.
 */
package com.talvinex.frames.frames

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.dramevex.allwishes3dGif.R
import com.google.firebase.storage.StorageReference

/**
 * A row of pictures from Firebase Storage (frames, or stickers); a tap reports the picture.
 */
class FrameRowAdapter : RecyclerView.Adapter<FrameRowAdapter.ThumbHolder>() {

    fun interface FrameRowListener {
        fun onFrameClick(reference: StorageReference, index: Int)
    }

    /**
     * Public and mutable: callers that change the list must notify the adapter themselves.
     */
    val items: MutableList<StorageReference> = mutableListOf()
    var listener: FrameRowListener? = null

    class ThumbHolder(val image: ImageView) : RecyclerView.ViewHolder(image)

    /**
     * The row layout's root must be an ImageView; otherwise this cast throws.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ThumbHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.frames_thumb_row, parent, false) as ImageView
    )

    override fun onBindViewHolder(holder: ThumbHolder, position: Int) {
        val reference = items[position]
        Glide.with(holder.image).load(reference)
            .thumbnail(Glide.with(holder.image).load(R.raw.load))
            .into(holder.image)
        /**
         * The listener is read at tap time, so one set after binding still works; while it is
         * null, taps are ignored.
         */
        holder.image.setOnClickListener { listener?.onFrameClick(reference, position) }
    }

    override fun getItemCount() = items.size
}
