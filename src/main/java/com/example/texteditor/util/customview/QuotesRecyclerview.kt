/*
 * Vertical list of strings that installs a QuotesListAdapter at construction and passes items, a
 * ClickListener and a text size into it. mAdapter casts the current adapter each time, so it fails
 * if the adapter is swapped for another type.
 */
package com.example.texteditor.util.customview

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.example.texteditor.presentation.text_list.QuotesListAdapter

class QuotesRecyclerview(context: Context, attrs: AttributeSet) : RecyclerView(context,attrs) {

    val mAdapter: QuotesListAdapter
        get() = adapter as QuotesListAdapter

    init {
        layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        adapter = QuotesListAdapter()
    }
    fun setList(list: List<String>) {
        mAdapter.items.apply {
            clear()
            addAll(list)
        }
        // Contents are replaced wholesale, so a full rebind is requested rather than per-item
        // change events.
        mAdapter.notifyDataSetChanged()
    }
    fun setListener(listener: QuotesListAdapter.ClickListener) {
        mAdapter.listener = listener
    }

    fun setTextSize(textSize: Float) {
        mAdapter.textSize = textSize
    }


}
