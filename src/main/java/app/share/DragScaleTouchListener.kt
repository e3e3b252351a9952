/*
 * Drags a view by changing its translation and pinch-scales it by changing scaleX and scaleY,
 * keeping per-gesture state in fields, so each view needs its own instance.
 */
package app.share

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import kotlin.math.hypot

/** Moves the touched view with one finger and scales it with two. */
class DragScaleTouchListener : View.OnTouchListener {
    private var lastX = 0f
    private var lastY = 0f
    private var startSpan = 0f
    private var startScale = 1f

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_POINTER_UP -> {
                startSpan = 0f
                lastX = event.rawX
                lastY = event.rawY
            }
            MotionEvent.ACTION_POINTER_DOWN -> {
                startSpan = hypot(event.getX(0) - event.getX(1), event.getY(0) - event.getY(1))
                startScale = v.scaleX
            }
            // Example: fingers 100px apart at POINTER_DOWN with scaleX 1.0, now 150px apart, give
            // scale 1.5 on both axes.
            MotionEvent.ACTION_MOVE -> if (event.pointerCount > 1 && startSpan > 0f) {
                val scale = startScale * hypot(event.getX(0) - event.getX(1), event.getY(0) - event.getY(1)) / startSpan
                v.scaleX = scale
                v.scaleY = scale
            } else if (startSpan == 0f) {
                // rawX and rawY are screen coordinates, so the delta is not thrown off by the
                // view's own movement.
                v.translationX += event.rawX - lastX
                v.translationY += event.rawY - lastY
                lastX = event.rawX
                lastY = event.rawY
            }
        }
        // Returning true keeps the gesture's later events coming and keeps them from the view's
        // own click handling.
        return true
    }
}
