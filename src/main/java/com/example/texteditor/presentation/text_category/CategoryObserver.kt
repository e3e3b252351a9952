package com.example.texteditor.presentation.text_category

import androidx.lifecycle.Observer

/**
 * Shows each new list of categories in the fragment's list.
 */
class CategoryObserver(private val fragment: QuoteCategoryListFragment) : Observer<List<String>> {
    override fun onChanged(value: List<String>) {
        fragment.binding.rv.setList(value)
    }
}
