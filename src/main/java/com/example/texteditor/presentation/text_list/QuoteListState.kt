package com.example.texteditor.presentation.text_list

/**
 * What the quote list shows: loading, the quotes, or the error of the last fetch.
 */
data class QuoteListState @JvmOverloads constructor(
    val isLoading: Boolean = false,
    val quotes: List<String> = emptyList(),
    val error: String? = null
)
