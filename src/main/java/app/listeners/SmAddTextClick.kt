package app.listeners

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.dramevex.allwishes3dGif.ui.activies.QuoteCreateCardActivity

/**
 * "Write": the hidden input takes the card's text and the keyboard; what is typed there is
 * mirrored into the text stickers.
 */
class SmAddTextClick(private val activity: QuoteCreateCardActivity, private val owner: QuoteCreateCardActivity) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        val input = activity.binding.drawingInputFake
        input.setText(activity.textSticker2.text)
        input.setSelection(input.length())
        input.requestFocus()
        (activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
            .showSoftInput(input, InputMethodManager.SHOW_IMPLICIT)
        activity.smDialog.dismiss()
    }
}
