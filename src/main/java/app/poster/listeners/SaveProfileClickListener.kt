/*
 * Checks the profile dialog's input, rebuilds the card pager from it and saves the profile. A
 * click observes imageLiveData into a new imageRef. If the phone text and a bitmap are both
 * present, it clears the cards, swaps in a CardsObserver, resets the adapter, writes the four
 * texts to preferences, starts the card save on the IO dispatcher and closes the dialog. Otherwise
 * it shows a toast.
 */
package app.poster.listeners

import android.app.AlertDialog
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.view.View
import android.widget.Toast
import app.adapters.WishAdapter
import app.poster.listeners.CardsObserver
import app.poster.listeners.ImageObserver
import app.share.ShareHelper
import app.ui.ProfileEditBinding
import com.dramevex.allwishes3dGif.ui.activies.poster.CreateCardFragment
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class SaveProfileClickListener(
    private val fragment: CreateCardFragment,
    private val binding: ProfileEditBinding,
    private val editor: SharedPreferences.Editor,
    private val dialog: AlertDialog
) : View.OnClickListener {

    override fun onClick(view: View) {
        val imageRef = Ref.ObjectRef<Bitmap?>()
        // When the view lifecycle is active and imageLiveData already holds a value, LiveData
        // delivers it during observe, so imageRef can be filled before the check below.
        fragment.imageLiveData.observe(fragment.viewLifecycleOwner, ImageObserver(imageRef))

        if (binding.phoneInput.text.isNotEmpty() && imageRef.element != null) {
            ShareHelper.listProfileFiles(fragment.requireContext())
            fragment.cardItems.clear()
            // The newest profile's observer replaces the earlier ones, so a later emission adds
            // its six cards once.
            fragment.cardUrlsLiveData.removeObservers(fragment.viewLifecycleOwner)
            fragment.cardUrlsLiveData.observe(fragment.viewLifecycleOwner, CardsObserver(fragment, binding, imageRef))
            fragment.adapter = WishAdapter(fragment.requireContext(), fragment.cardItems)
            fragment.binding.viewPager.adapter = fragment.adapter
            fragment.binding.progressBar.visibility = View.GONE

            // The keys take the inputs in the same order as the card model's text arguments.
            editor.putString("U_NAME", binding.phoneInput.text.toString())
            editor.putString("U_CNAME", binding.nameInput.text.toString())
            editor.putString("U_MOBILE", binding.emailInput.text.toString())
            editor.putString("U_WEBNAME", binding.addressInput.text.toString())
            GlobalScope.launch(Dispatchers.IO, block = CreateCardFragment.SaveCardTask(imageRef, fragment))
            editor.apply()
            editor.commit()
            dialog.dismiss()
        } else {
            Toast.makeText(fragment.requireContext(), "Please Enter your name and profile pic...", Toast.LENGTH_SHORT).show()
        }
    }
}
