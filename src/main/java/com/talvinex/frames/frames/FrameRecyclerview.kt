/*
 * Horizontal list of StorageReference items whose FrameRowAdapter is created in init and kept
 * private. Callers can only reach it through the click-listener and list setters.
 */
package com.talvinex.frames.frames

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.storage.StorageReference

class FrameRecyclerview(context: Context, attrs: AttributeSet) : RecyclerView(context,attrs) {

    private val mAdapter: FrameRowAdapter
        get() = adapter as FrameRowAdapter

    init {
        layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        adapter = FrameRowAdapter()
    }

    fun setItemClickListener(listener: FrameRowAdapter.FrameRowListener) {
        mAdapter.listener = listener
    }

    /**
     * The adapter's items are emptied first, so an empty input leaves an empty row.
     */
    fun setList(list: List<StorageReference>) {
        mAdapter.items.apply {
            clear()
            addAll(list)
        }
        mAdapter.notifyDataSetChanged()
    }
}
