package com.example.texteditor.presentation.text_detail

import androidx.lifecycle.ViewModel

/**
 * View model shared by the text editor's screens (activity scope).
 */
class TextEditorSharedViewModel : ViewModel()
