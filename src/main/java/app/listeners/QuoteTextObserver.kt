package app.listeners

import app.ui.QuoteTextDialogBinding
import com.dramevex.allwishes3dGif.ui.activies.QuoteCreateCardActivity
import viewmodels.RootViewModel

/** Shows the card's current text in the text dialog; the quote data names the quote file. */
class QuoteTextObserver(
    private val binding: QuoteTextDialogBinding,
    private val activity: QuoteCreateCardActivity,
    private val owner: QuoteCreateCardActivity
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val data = value as RootViewModel.QuoteData?
        binding.textView.text = data?.quoteText?.ifEmpty { null } ?: activity.textSticker2.text
    }
}
