/*
 * Paints a TextView's text with a linear gradient between two fixed colors, spanning the measured
 * width of the current text and the text size in height.
 */
package app.poster.listeners

import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.widget.TextView

object TextGradient {
    fun applyGradient(textView: TextView) {
        val textWidth = textView.paint.measureText(textView.text.toString())
        val textShader = LinearGradient(
                0f, 0f, textWidth, textView.textSize,
                intArrayOf(Color.parseColor("#D7459F"), Color.parseColor("#FF2929")), null, Shader.TileMode.REPEAT
        )

        textView.paint.shader = textShader
    }
}
