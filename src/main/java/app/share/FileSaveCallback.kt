/*
 * Receives a downloaded file, or null when there is none.
 */
package app.share

import java.io.File

interface FileSaveCallback {
    fun saveFile(file: File?)
}
