/*
 * Serves as a (String) -> Unit callback: each call adds the text to the fragment's container as a
 * white 24sp TextView, centred.
 */
package com.talvinex.frames.frames

import android.graphics.Color
import android.view.Gravity
import android.widget.RelativeLayout
import android.widget.TextView

/**
 * Puts the entered text on the card, centred over the frame.
 */
class AddTextCallback(private val fragment: FrameEditFragment) : (String) -> Unit {
    override fun invoke(text: String) {
        // requireContext throws if the fragment is detached, so this may only run while the
        // fragment is attached.
        val textView = TextView(fragment.requireContext())
        textView.text = text
        textView.textSize = 24f
        textView.setTextColor(Color.WHITE)
        textView.gravity = Gravity.CENTER
        val params = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT)
        // Every new text gets the same CENTER_IN_PARENT rule, so several texts stack at the same
        // spot.
        params.addRule(RelativeLayout.CENTER_IN_PARENT)
        fragment.binding.container.addView(textView, params)
    }
}
