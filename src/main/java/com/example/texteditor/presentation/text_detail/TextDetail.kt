package com.example.texteditor.presentation.text_detail

/**
 * Holds the last text entered through GetTextInput.
 */
class TextDetail {
    var text: String = ""
}
