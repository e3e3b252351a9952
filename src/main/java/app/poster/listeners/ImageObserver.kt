/*
 * Stores each emitted bitmap, null included, in the shared imageRef for other listeners to read.
 */
package app.poster.listeners

import android.graphics.Bitmap
import androidx.lifecycle.Observer
import kotlin.jvm.internal.Ref

class ImageObserver(
    private val imageRef: Ref.ObjectRef<Bitmap?>
) : Observer<Bitmap?> {

    override fun onChanged(bitmap: Bitmap?) {
        imageRef.element = bitmap
    }
}
