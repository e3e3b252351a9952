/*
 * Lets the user pick a colour and paints the card's background image view with it.
 */
package app.listeners

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.dramevex.allwishes3dGif.ui.activies.QuoteCreateCardActivity
import com.skydoves.colorpickerview.ColorPickerView

/** Opens the colour picker; the chosen colour becomes the card's background. */
class BgColorListener(private val activity: QuoteCreateCardActivity, private val context: Context) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        // A fresh picker is built on each click, so it does not keep the previous choice.
        val picker = ColorPickerView(context)
        AlertDialog.Builder(context)
            .setView(picker)
            .setPositiveButton(android.R.string.ok) { _, _ ->
                activity.binding.backgroundImg.setImageDrawable(ColorDrawable(picker.color))
                // OK also closes the image-background dialog; Cancel closes only the picker.
                activity.imageBgDialog.dismiss()
            }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }
}
