package app.share

import android.content.Context
import android.view.Gravity
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView

/** An image sticker on the card: centred, moved with one finger and scaled with two. */
class StickerImageView(context: Context) : AppCompatImageView(context) {
    init {
        val size = (160 * resources.displayMetrics.density).toInt()
        layoutParams = FrameLayout.LayoutParams(size, size, Gravity.CENTER)
        scaleType = ScaleType.FIT_CENTER
        setOnTouchListener(DragScaleTouchListener())
    }
}
