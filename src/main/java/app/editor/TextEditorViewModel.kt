package app.editor

/** The same view model as editor.TextEditorViewModel, under the name the card editor imports. */
typealias TextEditorViewModel = editor.TextEditorViewModel
