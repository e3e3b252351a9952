/*
 * A vertical RecyclerView that creates and owns its CategoryAdapter. The screen passes in Frame
 * lists and a click listener, and these go straight into that adapter's own fields.
 */
package com.dramevex.allwishes3dGif.utils.costomview

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dramevex.allwishes3dGif.new_models.Frame
import com.dramevex.allwishes3dGif.ui.activies.CategoryAdapter

/** The list of quote-card categories: a vertical list on its own CategoryAdapter. */
class QuotesCategoryRecyclerview(context: Context, attrs: AttributeSet?) : RecyclerView(context, attrs) {
    private val mAdapter = CategoryAdapter()

    /**
     * The adapter is attached during construction, so setList and setListener work right after
     * inflation.
     */
    init {
        layoutManager = LinearLayoutManager(context)
        adapter = mAdapter
    }

    fun setList(list: List<Frame>) {
        // Clearing first makes each call replace the list rather than append; notifyDataSetChanged
        // then redraws every row.
        mAdapter.frames.clear()
        mAdapter.frames.addAll(list)
        mAdapter.notifyDataSetChanged()
    }

    fun setListener(listener: CategoryAdapter.OnCategoryClickListener) {
        mAdapter.listener = listener
    }
}
