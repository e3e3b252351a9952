// Replacement for com.isseiaoki:simplecropview (not served here): shows a bitmap with a square
// crop frame the user drags, and gives the part of the bitmap inside the frame.
package com.isseiaoki.simplecropview

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatImageView
import kotlin.math.roundToInt

class CropImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatImageView(context, attrs) {

    private var source: Bitmap? = null
    private val frame = RectF()
    private val framePaint = Paint().apply { style = Paint.Style.STROKE; color = Color.WHITE; strokeWidth = 4f }
    private var lastX = 0f
    private var lastY = 0f

    init {
        scaleType = ScaleType.FIT_CENTER
    }

    override fun setImageBitmap(bm: Bitmap?) {
        source = bm
        frame.setEmpty()
        super.setImageBitmap(bm)
    }

    /** The displayed image's bounds in view coordinates. */
    private fun imageBounds(): RectF {
        val bm = source ?: return RectF()
        val bounds = RectF(0f, 0f, bm.width.toFloat(), bm.height.toFloat())
        imageMatrix.mapRect(bounds)
        bounds.offset(paddingLeft.toFloat(), paddingTop.toFloat())
        return bounds
    }

    /** The frame: the largest centred square inside the image, until the user moves it. */
    private fun frame(): RectF {
        val image = imageBounds()
        if (frame.isEmpty && !image.isEmpty) {
            val side = minOf(image.width(), image.height())
            frame.set(image.centerX() - side / 2, image.centerY() - side / 2, image.centerX() + side / 2, image.centerY() + side / 2)
        }
        return frame
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (source != null) canvas.drawRect(frame(), framePaint)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (source == null) return false
        if (event.action == MotionEvent.ACTION_MOVE) {
            val image = imageBounds()
            val f = frame()
            val dx = (event.x - lastX).coerceIn(image.left - f.left, image.right - f.right)
            val dy = (event.y - lastY).coerceIn(image.top - f.top, image.bottom - f.bottom)
            f.offset(dx, dy)
            invalidate()
        }
        lastX = event.x
        lastY = event.y
        return true
    }

    /** The part of the bitmap under the frame (the whole centred square when the view is not laid out). */
    val croppedBitmap: Bitmap?
        get() {
            val bm = source ?: return null
            val image = imageBounds()
            if (image.isEmpty) {
                val side = minOf(bm.width, bm.height)
                return Bitmap.createBitmap(bm, (bm.width - side) / 2, (bm.height - side) / 2, side, side)
            }
            val toBitmap = Matrix()
            toBitmap.setRectToRect(image, RectF(0f, 0f, bm.width.toFloat(), bm.height.toFloat()), Matrix.ScaleToFit.FILL)
            val crop = RectF(frame())
            toBitmap.mapRect(crop)
            val left = crop.left.roundToInt().coerceIn(0, bm.width - 1)
            val top = crop.top.roundToInt().coerceIn(0, bm.height - 1)
            val w = crop.width().roundToInt().coerceIn(1, bm.width - left)
            val h = crop.height().roundToInt().coerceIn(1, bm.height - top)
            return Bitmap.createBitmap(bm, left, top, w, h)
        }
}
