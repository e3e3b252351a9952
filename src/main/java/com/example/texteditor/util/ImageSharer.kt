/*
 * Writes the bitmap to one fixed cache file and turns that file into a content URI through the
 * FileProvider authority packageName + ".provider". It then starts an ACTION_SEND intent that
 * grants the receiver read access to that URI. Because the file name is fixed, each share
 * overwrites the previous picture.
 */
package com.example.texteditor.util

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.widget.Toast
import androidx.core.content.FileProvider
import java.io.File

/**
 * Sends a picture through the app's FileProvider, to WhatsApp only when asked.
 */
class ImageSharer {

    /** True once the share intent is started. */
    fun shareImage(context: Context, bitmap: Bitmap, whatsappOnly: Boolean): Boolean {
        val file = File(context.externalCacheDir, "quote.png")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        val uri = FileProvider.getUriForFile(context, context.packageName + ".provider", file)
        val intent = Intent(Intent.ACTION_SEND)
            .setType("image/png")
            .putExtra(Intent.EXTRA_STREAM, uri)
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        // setPackage limits the intent to that one package, so nothing else is offered to the
        // user.
        if (whatsappOnly) intent.setPackage("com.whatsapp")
        // With no matching activity, startActivity throws ActivityNotFoundException; the catch
        // turns that into a toast and a false return.
        return try {
            context.startActivity(intent)
            true
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(context, "WhatsApp not installed", Toast.LENGTH_SHORT).show()
            false
        }
    }
}
