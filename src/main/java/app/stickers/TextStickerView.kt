/*
 * Keeps an ordered list of stickers and draws them in list order, so later stickers paint over
 * earlier ones. addSticker and setText change that list or its text and then call invalidate to
 * request a redraw. A touch gesture picks one sticker on down and moves it on each move by how far
 * the finger travelled since the last event. The pick is cleared on up or cancel.
 */
package app.stickers

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

/** A layer over the card that draws its text stickers and lets the user drag them unless locked. */
class TextStickerView(context: Context) : View(context) {
    var editable = false
    var locked = false
    private val stickers = ArrayList<TextSticker>()
    private var dragged: TextSticker? = null
    private var lastX = 0f
    private var lastY = 0f

    init {
        layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    fun addSticker(sticker: TextSticker) {
        sticker.view = this
        stickers.add(sticker)
        invalidate()
    }

    /** The text typed in the editor goes to every sticker of this view. */
    fun setText(text: String?) {
        stickers.forEach { it.text = text ?: "" }
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        stickers.forEach { it.draw(canvas, width, height) }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (locked) return false
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // lastOrNull picks the last sticker in the list that is hit, which is the one
                // drawn on top where stickers overlap. When nothing is hit, the false return lets
                // the gesture go to the views below.
                dragged = stickers.lastOrNull { it.bounds(width, height).contains(event.x, event.y) }
                lastX = event.x
                lastY = event.y
                return dragged != null
            }
            MotionEvent.ACTION_MOVE -> dragged?.let {
                // The sticker moves by the change since the previous event: a finger going from x
                // 100 to 130 adds 30 to its x.
                it.x += event.x - lastX
                it.y += event.y - lastY
                lastX = event.x
                lastY = event.y
                invalidate()
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> dragged = null
        }
        return true
    }
}
