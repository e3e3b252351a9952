/*
 * Vertical list view that builds its own QuotesCategoryListAdapter and forwards a string list, a
 * click listener and a text size to it. The getter casts on every access, so assigning any other
 * adapter type makes these setters throw ClassCastException.
 */
package com.example.texteditor.util.customview

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.example.texteditor.presentation.text_category.QuotesCategoryListAdapter

class QuotesCategoryRecyclerview(context: Context, attrs: AttributeSet) : RecyclerView(context,attrs) {

    val mAdapter: QuotesCategoryListAdapter
        get() = adapter as QuotesCategoryListAdapter

    init {
        layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        adapter = QuotesCategoryListAdapter()
    }
    fun setList(list: List<String>) {
        mAdapter.items.apply {
            clear()
            addAll(list)
        }
        mAdapter.notifyDataSetChanged()
    }
    fun setListener(listener: QuotesCategoryListAdapter.QuotesCategoryListener) {
        mAdapter.listener = listener
    }

    /**
     * Only the field is set and no notify follows, so rows already bound are not redrawn by this
     * call.
     */
    fun setTextSize(textSize: Float) {
        mAdapter.textSize = textSize
    }


}
