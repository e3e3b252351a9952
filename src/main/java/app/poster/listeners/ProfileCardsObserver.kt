/*
 * Fills the fragment's card list from saved profile values once, then attaches a fresh WishAdapter
 * over that list to the view pager and hides the progress bar. The four texts are fixed when the
 * observer is built, while the bitmap is read from imageRef on each emission.
 */
package app.poster.listeners

import android.graphics.Bitmap
import android.view.View
import androidx.lifecycle.Observer
import app.adapters.WishAdapter
import com.dramevex.allwishes3dGif.ui.activies.poster.CreateCardFragment
import com.dramevex.allwishes3dGif.ui.model.ViewTypeModel
import kotlin.jvm.internal.Ref

class ProfileCardsObserver(
    private val fragment: CreateCardFragment,
    private val name: String,
    private val companyName: String,
    private val mobile: String,
    private val webName: String,
    private val imageRef: Ref.ObjectRef<Bitmap?>
) : Observer<List<String>> {

    override fun onChanged(urls: List<String>) {
        // Items are added only while the list is empty, so later URL emissions keep the first six
        // cards and their URL rather than adding copies.
        if (fragment.cardItems.isEmpty()) {
            fragment.cardItems.add(
                ViewTypeModel(0, name, companyName, mobile, webName, imageRef.element, urls[fragment.position])
            )
            fragment.cardItems.add(
                ViewTypeModel(1, name, companyName, mobile, webName, imageRef.element, urls[fragment.position])
            )
            fragment.cardItems.add(
                ViewTypeModel(2, name, companyName, mobile, webName, imageRef.element, urls[fragment.position])
            )
            fragment.cardItems.add(
                ViewTypeModel(3, name, companyName, mobile, webName, imageRef.element, urls[fragment.position])
            )
            fragment.cardItems.add(
                ViewTypeModel(4, name, companyName, mobile, webName, imageRef.element, urls[fragment.position])
            )
            fragment.cardItems.add(
                ViewTypeModel(5, name, companyName, mobile, webName, imageRef.element, urls[fragment.position])
            )
        }
        // The adapter is rebuilt on every emission, even when no items were added.
        fragment.adapter = WishAdapter(fragment.requireContext(), fragment.cardItems)
        fragment.binding.viewPager.adapter = fragment.adapter
        fragment.binding.progressBar.visibility = View.GONE
    }
}
