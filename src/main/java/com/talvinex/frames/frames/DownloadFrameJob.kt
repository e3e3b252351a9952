package com.talvinex.frames.frames

import android.widget.Toast
import com.dramevex.allwishes3dGif.R
import com.example.texteditor.util.FileSaver
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

/**
 * The download button's job: saves the finished card (drawn on the main thread) with FileSaver and
 * says whether it was saved.
 */
class DownloadFrameJob(private val fragment: FrameEditFragment, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        withContext(Dispatchers.Main) {
            val context = fragment.requireContext()
            if (FileSaver().save(context, fragment.binding.card)) {
                Toast.makeText(context, "File Saved", Toast.LENGTH_LONG).show()
            } else {
                Toast.makeText(context, context.getString(R.string.file_error_in_saving), Toast.LENGTH_LONG).show()
            }
        }
    }
}
