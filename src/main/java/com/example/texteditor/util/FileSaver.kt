package com.example.texteditor.util

import android.content.Context
import android.graphics.Bitmap
import android.view.View
import androidx.core.view.drawToBitmap
import java.io.File

/**
 * Saves a view's picture as a PNG in the app's external files: frames under FRAMESAVE and quotes
 * under SAVEQUOTES, the folders of the saved items' Frames and Quotes tabs.
 */
class FileSaver {

    /** Saves a finished frame card; false if it could not be written. */
    fun save(context: Context, view: View): Boolean = write(context, view, "FRAMESAVE")

    /** Saves a quote's picture. */
    fun saveView(context: Context, view: View) {
        write(context, view, "SAVEQUOTES")
    }

    private fun write(context: Context, view: View, folder: String): Boolean = try {
        val dir = File(context.getExternalFilesDir(null), folder).apply { mkdirs() }
        File(dir, "${System.currentTimeMillis()}.png").outputStream().use {
            view.drawToBitmap().compress(Bitmap.CompressFormat.PNG, 100, it)
        }
    } catch (e: Exception) {
        e.printStackTrace()
        false
    }
}
