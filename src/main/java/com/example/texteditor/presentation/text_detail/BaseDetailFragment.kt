package com.example.texteditor.presentation.text_detail

import android.widget.Toast
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels

/**
 * Base of the quote detail screen: collectors that show the detail view model's state, text and
 * style in the screen's binding, and its actions as messages.
 */
abstract class BaseDetailFragment : Fragment() {
    // Same store and key as the screen's own viewModels(), so the same instance.
    private val detailViewModel by viewModels<QuoteDetailViewModel>()

    private val detailBinding get() = (this as QuoteDetailFragment).binding

    suspend fun collectQuoteDetailState() {
        detailViewModel.detailState.collect { detailBinding.progressBar.isVisible = it.isLoading }
    }

    suspend fun collectQuoteText() {
        detailViewModel.quoteText.collect { detailBinding.quoteText.text = it }
    }

    suspend fun collectQuoteStyle() {
        detailViewModel.quoteStyle.collect {
            detailBinding.quoteText.setTextColor(it.textColor)
            detailBinding.quoteText.textSize = it.textSize
        }
    }

    suspend fun collectQuoteActions() {
        detailViewModel.quoteActions.collect { Toast.makeText(requireContext(), it, Toast.LENGTH_SHORT).show() }
    }
}
