/*
 * Each category row shows the category name and hands its frame list to a nested
 * FrameRecyclerview. Clicks on that row's frames come back here and go to the listener's openFrame
 * along with the category name.
 */
package com.talvinex.frames.frames

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dramevex.allwishes3dGif.R
import com.google.firebase.storage.StorageReference

/**
 * One row per frame category: its name over a sideways row of its frames; a tap on a frame opens
 * it.
 */
class FrameAdapter : RecyclerView.Adapter<FrameAdapter.CategoryHolder>() {

    interface FrameSelectionListener {
        fun onFrameNameSelected(frameName: FramesListFragment.FrameName)
        fun openFrame(name: String?, imagePath: StorageReference?, index: Int)
    }

    var listener: FrameSelectionListener? = null
    private val items = mutableListOf<FramesListFragment.FrameName>()

    /**
     * Copies the entries into the adapter's own list, so later changes to the caller's list do not
     * show. notifyDataSetChanged then rebinds every row.
     */
    fun setList(list: List<FramesListFragment.FrameName>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    class CategoryHolder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById(R.id.frameCategoryName)
        val frames: FrameRecyclerview = view.findViewById(R.id.frameRow)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = CategoryHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.frames_category_row, parent, false)
    )

    override fun onBindViewHolder(holder: CategoryHolder, position: Int) {
        val category = items[position]
        holder.name.text = category.name
        holder.frames.setList(category.list)
        // A fresh click listener is set on every bind and captures this row's category. A recycled
        // row therefore reports its current category, not the one it showed before.
        holder.frames.setItemClickListener { reference, index -> listener?.openFrame(category.name, reference, index) }
    }

    override fun getItemCount() = items.size
}
