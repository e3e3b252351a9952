// Replacement for com.skydoves:colorpickerview (not served here): a small working colour picker.
// A hue/saturation field (hue across, saturation down) over a brightness strip; a touch picks the
// colour under the finger, marked by a ring. `color` is the picked colour.
package com.skydoves.colorpickerview

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

/**
 * Draws a rectangular hue and saturation field with a built-in brightness strip, whereas the real
 * ColorPickerView draws a colour-wheel palette by default and takes brightness from a separately
 * attached BrightnessSlideBar.
 */
class ColorPickerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    private val hsv = floatArrayOf(0f, 1f, 1f)
    private var field: Bitmap? = null
    private val ring = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE; strokeWidth = 4f }
    private val bar get() = height / 6f

    /** The picked colour; red until the user touches the field. */
    var color: Int = Color.HSVToColor(hsv)
        private set

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = MeasureSpec.getSize(widthMeasureSpec).takeIf { it > 0 } ?: (280 * resources.displayMetrics.density).toInt()
        setMeasuredDimension(width, resolveSize(width, heightMeasureSpec))
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        if (w <= 0 || h <= 0) return
        val fieldHeight = (h - bar).toInt().coerceAtLeast(1)
        field = Bitmap.createBitmap(w, fieldHeight, Bitmap.Config.ARGB_8888).also { bitmap ->
            val pixels = IntArray(w * fieldHeight)
            for (y in 0 until fieldHeight) for (x in 0 until w) {
                pixels[y * w + x] = Color.HSVToColor(floatArrayOf(360f * x / w, 1f - y.toFloat() / fieldHeight, 1f))
            }
            bitmap.setPixels(pixels, 0, w, 0, 0, w, fieldHeight)
        }
    }

    override fun onDraw(canvas: Canvas) {
        val field = field ?: return
        canvas.drawBitmap(field, 0f, 0f, null)
        val paint = Paint()
        for (x in 0 until width) {
            paint.color = Color.HSVToColor(floatArrayOf(hsv[0], hsv[1], x.toFloat() / width))
            canvas.drawRect(x.toFloat(), field.height.toFloat(), x + 1f, height.toFloat(), paint)
        }
        ring.color = if (hsv[2] > 0.5f) Color.BLACK else Color.WHITE
        canvas.drawCircle(hsv[0] / 360f * width, (1f - hsv[1]) * field.height, 12f, ring)
        canvas.drawCircle(hsv[2] * width, field.height + bar / 2, 12f, ring)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        val field = field ?: return false
        val x = event.x.coerceIn(0f, width - 1f)
        if (event.y < field.height) {
            hsv[0] = 360f * x / width
            hsv[1] = 1f - event.y.coerceIn(0f, field.height.toFloat()) / field.height
        } else {
            hsv[2] = x / width
        }
        color = Color.HSVToColor(hsv)
        invalidate()
        return true
    }
}
