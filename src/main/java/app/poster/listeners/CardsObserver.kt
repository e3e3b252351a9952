/*
 * Appends six card models, with view types 0 through 5, to the fragment's cardItems each time a
 * URL list arrives. Each model takes the four profile inputs' current text, the bitmap held in the
 * shared imageRef and the URL at fragment.position. All of these are read when the list is
 * emitted, not when the observer is made. The list is not cleared here; SaveProfileClickListener
 * clears it before it registers this observer.
 */
package app.poster.listeners

import android.graphics.Bitmap
import androidx.lifecycle.Observer
import app.ui.ProfileEditBinding
import com.dramevex.allwishes3dGif.ui.activies.poster.CreateCardFragment
import com.dramevex.allwishes3dGif.ui.model.ViewTypeModel
import kotlin.jvm.internal.Ref

class CardsObserver(
    private val fragment: CreateCardFragment,
    private val binding: ProfileEditBinding,
    private val imageRef: Ref.ObjectRef<Bitmap?>
) : Observer<List<String>> {

    override fun onChanged(urls: List<String>) {
        // The four inputs fill the model's text slots in the order phone, name, email, address.
        val nameInput = binding.nameInput
        val emailInput = binding.emailInput
        val addressInput = binding.addressInput

        // urls[fragment.position] throws IndexOutOfBoundsException when the list has no entry at
        // that position, before any card is added.
        fragment.cardItems.add(
            ViewTypeModel(0, binding.phoneInput.text.toString(), nameInput.text.toString(), emailInput.text.toString(), addressInput.text.toString(), imageRef.element, urls[fragment.position])
        )
        fragment.cardItems.add(
            ViewTypeModel(1, binding.phoneInput.text.toString(), nameInput.text.toString(), emailInput.text.toString(), addressInput.text.toString(), imageRef.element, urls[fragment.position])
        )
        fragment.cardItems.add(
            ViewTypeModel(2, binding.phoneInput.text.toString(), nameInput.text.toString(), emailInput.text.toString(), addressInput.text.toString(), imageRef.element, urls[fragment.position])
        )
        fragment.cardItems.add(
            ViewTypeModel(3, binding.phoneInput.text.toString(), nameInput.text.toString(), emailInput.text.toString(), addressInput.text.toString(), imageRef.element, urls[fragment.position])
        )
        fragment.cardItems.add(
            ViewTypeModel(4, binding.phoneInput.text.toString(), nameInput.text.toString(), emailInput.text.toString(), addressInput.text.toString(), imageRef.element, urls[fragment.position])
        )
        fragment.cardItems.add(
            ViewTypeModel(5, binding.phoneInput.text.toString(), nameInput.text.toString(), emailInput.text.toString(), addressInput.text.toString(), imageRef.element, urls[fragment.position])
        )
    }
}
