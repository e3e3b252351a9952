/*
 * A vertical RecyclerView whose adapter the screen must set to a QuotesAdapter. Data and the click
 * listener then go into that adapter's fields.
 */
package com.dramevex.allwishes3dGif.utils.costomview

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dramevex.allwishes3dGif.ui.activies.QuotesAdapter

/** The list of quotes; the screen gives it its QuotesAdapter. */
class QuotesRecyclerview(context: Context, attrs: AttributeSet?) : RecyclerView(context, attrs) {
    /**
     * Cast again on each access, so setList or setListener before a QuotesAdapter is set throws.
     */
    val mAdapter get() = adapter as QuotesAdapter

    init {
        layoutManager = LinearLayoutManager(context)
    }

    fun setList(list: List<String>) {
        // Replaces the whole list, and every row is redrawn.
        mAdapter.items.clear()
        mAdapter.items.addAll(list)
        mAdapter.notifyDataSetChanged()
    }

    fun setListener(listener: QuotesAdapter.OnQuoteClickListener) {
        mAdapter.itemClickListener = listener
    }
}
