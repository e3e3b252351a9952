/*
 * Crops a Coil image into a circle whose diameter is the input's shorter side and whose center
 * matches the input's center.
 */
package app.transform

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import coil.bitmap.BitmapPool
import coil.size.Size
import coil.transform.Transformation

class CircleCropTransformation : Transformation {

    private companion object {
        val srcInXfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
    }

    override fun key(): String = CircleCropTransformation::class.java.name


    override suspend fun transform(pool: BitmapPool, input: Bitmap, size: Size): Bitmap {
        val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)

        val diameter = minOf(input.width, input.height)
        val radius = diameter / 2f
        val output = pool.get(diameter, diameter, input.config ?: Bitmap.Config.ARGB_8888)

        Canvas(output).apply {
            drawCircle(radius, radius, radius, paint)
            // SRC_IN keeps the bitmap's pixels only where the circle was just drawn, so the circle
            // acts as a mask.
            paint.xfermode = srcInXfermode
            // For example, a 200x100 input gives radius 50 and is drawn at (-50, 0), so the middle
            // 100 columns remain.
            drawBitmap(input, radius - input.width / 2f, radius - input.height / 2f, paint)
        }

        return output
    }

    /**
     * All instances are equal and share the class-name key, so Coil treats them as one
     * transformation.
     */
    override fun equals(other: Any?): Boolean = other is CircleCropTransformation
    override fun hashCode(): Int = javaClass.hashCode()
    override fun toString(): String = "CircleCropTransformation()"

}
