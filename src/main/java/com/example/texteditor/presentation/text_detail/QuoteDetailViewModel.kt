/*
 * View model whose state flows the detail screen collects: a loading flag, the quote text, its
 * colour and size, and one-off messages. updateSeletedQuotedText sets the text and ends the
 * loading state.
 */
package com.example.texteditor.presentation.text_detail

import android.content.Context
import android.graphics.Color
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The quote being edited: its detail state, text, style and the actions reported to the user.
 */
class QuoteDetailViewModel : ViewModel() {

    data class QuoteDetailState(val isLoading: Boolean = true)

    data class QuoteStyle(val textColor: Int = Color.WHITE, val textSize: Float = 22f)

    /**
     * isLoading starts true, so the progress bar shows until updateSeletedQuotedText runs.
     */
    val detailState = MutableStateFlow(QuoteDetailState())
    val quoteText = MutableStateFlow("")
    val quoteStyle = MutableStateFlow(QuoteStyle())
    /**
     * No replay or buffer, so a message emitted while nothing is collecting is lost.
     */
    val quoteActions = MutableSharedFlow<String>()

    fun updateSeletedQuotedText(context: Context, text: String) {
        quoteText.value = text
        /**
         * The text is set before loading is cleared, so the quote is in place when the progress
         * bar hides.
         */
        detailState.value = QuoteDetailState(isLoading = false)
    }
}
