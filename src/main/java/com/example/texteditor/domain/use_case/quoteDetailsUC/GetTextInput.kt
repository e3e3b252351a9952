package com.example.texteditor.domain.use_case.quoteDetailsUC

import android.content.Context
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import com.example.texteditor.presentation.text_detail.TextDetail

/**
 * Asks for a line of text in a dialog; OK keeps it in the holder and hands it to the callback.
 */
class GetTextInput(private val detail: TextDetail) {
    fun getText(context: Context, callback: (String) -> Unit) {
        val input = EditText(context)
        AlertDialog.Builder(context)
            .setView(input)
            .setPositiveButton(android.R.string.ok) { _, _ ->
                detail.text = input.text.toString()
                callback(detail.text)
            }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }
}
