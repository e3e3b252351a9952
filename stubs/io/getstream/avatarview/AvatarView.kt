// Replacement for io.getstream:avatarview (not served here): an image view that shows its image
// cut to a circle, with the one loading call the app makes.
package io.getstream.avatarview

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Path
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

class AvatarView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatImageView(context, attrs) {

    private val circle = Path()

    init {
        scaleType = ScaleType.CENTER_CROP
    }

    /** Shows a Bitmap or a drawable resource id; anything else clears the image. */
    fun loadImage(data: Any?) {
        when (data) {
            is Bitmap -> setImageBitmap(data)
            is Int -> setImageResource(data)
            else -> setImageDrawable(null)
        }
    }

    override fun onDraw(canvas: Canvas) {
        circle.reset()
        circle.addCircle(width / 2f, height / 2f, minOf(width, height) / 2f, Path.Direction.CW)
        canvas.save()
        canvas.clipPath(circle)
        super.onDraw(canvas)
        canvas.restore()
    }
}
