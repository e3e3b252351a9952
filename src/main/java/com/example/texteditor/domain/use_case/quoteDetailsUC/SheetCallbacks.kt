package com.example.texteditor.domain.use_case.quoteDetailsUC

import android.net.Uri
import com.talvinex.frames.frames.ImageSelectCallback

/**
 * What ImageSelectBottomsheetFragment reports.
 */
interface SheetCallbacks {
    fun onImageSelected(uri: Uri)

    /** Hands the picked image to the frame editor's ImageSelectCallback. */
    class Adapter(private val callback: ImageSelectCallback) : SheetCallbacks {
        override fun onImageSelected(uri: Uri) = callback.onImageSelected(uri)
    }
}
