/*
 * Holds one text sticker's text, paint, alignment and offset, and rebuilds a StaticLayout on every
 * draw or bounds call. Colour and typeface changes invalidate the attached view themselves; edits
 * to text, alignment or offset need refresh to redraw.
 */
package app.stickers

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Typeface
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.util.TypedValue
import android.view.View

/**
 * A text on the card, drawn by its TextStickerView centred and wrapped to the view's width, moved by
 * (x, y) from the centre. A change of colour or typeface redraws it.
 */
class TextSticker(context: Context) {
    var text: String = ""
    var alignment: Layout.Alignment = Layout.Alignment.ALIGN_NORMAL
    var x = 0f
    var y = 0f
    /**
     * Null until a view attaches; invalidations are skipped while it is null.
     */
    internal var view: View? = null
    private val padding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16f, context.resources.displayMetrics)

    val textPaint: TextPaint = object : TextPaint(Paint.ANTI_ALIAS_FLAG) {
        // Overriding the setter makes a typeface change made straight on textPaint redraw too.
        override fun setTypeface(typeface: Typeface?): Typeface? {
            val set = super.setTypeface(typeface)
            view?.invalidate()
            return set
        }
    }

    init {
        textPaint.textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 24f, context.resources.displayMetrics)
    }

    fun setTextColor(color: Int) {
        textPaint.color = color
        view?.invalidate()
    }

    fun refresh() {
        view?.invalidate()
    }

    /**
     * Example: width 1080 at density 2.625 gives padding 42 and wrap width 996; the floor of 1
     * keeps a tiny or zero width valid.
     */
    private fun layout(width: Int): StaticLayout =
        StaticLayout.Builder.obtain(text, 0, text.length, textPaint, maxOf(1, (width - 2 * padding).toInt()))
            .setAlignment(alignment).build()

    internal fun bounds(width: Int, height: Int): RectF {
        val layout = layout(width)
        // layout.width is the wrap width, not the ink width, so the box spans the whole padded
        // line width.
        val left = (width - layout.width) / 2f + x
        val top = (height - layout.height) / 2f + y
        return RectF(left, top, left + layout.width, top + layout.height)
    }

    internal fun draw(canvas: Canvas, width: Int, height: Int) {
        val layout = layout(width)
        canvas.save()
        canvas.translate((width - layout.width) / 2f + x, (height - layout.height) / 2f + y)
        layout.draw(canvas)
        canvas.restore()
    }
}
