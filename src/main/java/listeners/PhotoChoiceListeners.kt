/*
 * Click listeners for the share and save choice screens, one set for each screen. Each set works
 * on its fragment's two selection flags and two checkboxes. The check listeners set exactly one
 * flag and one box. The yes listeners read the picture from the activity-scoped
 * SharedPosterViewModel, so the poster screen must have posted it there first. The no listeners
 * only pop the navigation back stack.
 */
package listeners

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.view.View
import android.widget.CheckBox
import android.widget.Toast
import androidx.core.content.FileProvider
import androidx.navigation.fragment.findNavController
import app.share.ShareUtils
import com.dramevex.allwishes3dGif.ui.activies.poster.PhotoOnCardShareFragment
import com.dramevex.allwishes3dGif.ui.activies.poster.PhotoOnSaveFragment
import com.dramevex.allwishes3dGif.ui.model.PosterShareModel
import viewmodels.SharedPosterViewModel
import androidx.lifecycle.ViewModelProvider
import java.io.File

// The choice between the poster with and without the photo (PhotoOnCardShareFragment, PhotoOnSaveFragment):
// one checkbox at a time, yes shares or saves the chosen picture, no goes back.

/** The picture the checkboxes chose, or null (with a toast) when none is chosen. */
private fun chosen(fragment: androidx.fragment.app.Fragment, withPhoto: Boolean, withoutPhoto: Boolean): Bitmap? {
    // The view model is scoped to the activity, so this reads the model the poster screen posted;
    // no posted model gives null.
    val model: PosterShareModel? = ViewModelProvider(fragment.requireActivity())[SharedPosterViewModel::class.java].shareWithPhoto.value
    // If both flags are true, the with-photo picture wins. With neither set, the result is null
    // even when the model holds both pictures.
    val bitmap = if (withPhoto) model?.withPhoto else if (withoutPhoto) model?.withoutPhoto else null
    // The same toast covers both cases: no choice made, and a chosen picture that is absent.
    if (bitmap == null) Toast.makeText(fragment.requireContext(), "Please select one", Toast.LENGTH_SHORT).show()
    return bitmap
}

/**
 * Sets the boxes outright rather than toggling them, so tapping a box that is already checked
 * leaves it checked.
 */
private fun check(checked: CheckBox, other: CheckBox) {
    checked.isChecked = true
    other.isChecked = false
}

class ShareCheckWithPhotoClickListener(private val fragment: PhotoOnCardShareFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.withPhotoSelected = true
        fragment.withoutPhotoSelected = false
        check(fragment.binding.checkWithPhoto, fragment.binding.checkWithoutPhoto)
    }
}

class ShareCheckWithoutPhotoClickListener(private val fragment: PhotoOnCardShareFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.withPhotoSelected = false
        fragment.withoutPhotoSelected = true
        check(fragment.binding.checkWithoutPhoto, fragment.binding.checkWithPhoto)
    }
}

/** Shares the chosen picture as a PNG through the app's FileProvider. */
class ShareYesClickListener(private val fragment: PhotoOnCardShareFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        // With nothing chosen, this stops after the toast and no file is written.
        val bitmap = chosen(fragment, fragment.withPhotoSelected, fragment.withoutPhotoSelected) ?: return
        val context: Context = fragment.requireContext()
        // A null file from ShareUtils ends the share without any message.
        val file = ShareUtils.saveShareImage(context, bitmap) ?: return
        // The authority must match a provider declared as the package name plus ".provider", or
        // getUriForFile throws IllegalArgumentException.
        val uri = FileProvider.getUriForFile(context, context.packageName + ".provider", file)
        // The read-grant flag lets the receiving app open the content URI it is sent.
        val intent = Intent(Intent.ACTION_SEND).setType("image/png")
            .putExtra(Intent.EXTRA_STREAM, uri).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        fragment.startActivity(Intent.createChooser(intent, "Share Image"))
    }
}

class ShareNoClickListener(private val fragment: PhotoOnCardShareFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Goes back to the previous destination without sharing anything.
        fragment.findNavController().popBackStack()
    }
}

class SaveCheckWithPhotoClickListener(private val fragment: PhotoOnSaveFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.withPhotoSelected = true
        fragment.withoutPhotoSelected = false
        check(fragment.binding.checkWithPhoto, fragment.binding.checkWithoutPhoto)
    }
}

class SaveCheckWithoutPhotoClickListener(private val fragment: PhotoOnSaveFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.withPhotoSelected = false
        fragment.withoutPhotoSelected = true
        check(fragment.binding.checkWithoutPhoto, fragment.binding.checkWithPhoto)
    }
}

/** Saves the chosen picture among the saved cards (CARDITEM), named by the time, as the app's other saves. */
class SaveYesClickListener(private val fragment: PhotoOnSaveFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        val bitmap = chosen(fragment, fragment.withPhotoSelected, fragment.withoutPhotoSelected) ?: return
        val context: Context = fragment.requireContext()
        val dir = File(context.getExternalFilesDir(null), "CARDITEM")
        // mkdirs creates any missing parents and does nothing when the folder already exists.
        dir.mkdirs()
        // The picture is first written by ShareUtils and then copied here under the current epoch
        // milliseconds, with no extension. A null file skips the copy.
        ShareUtils.saveShareImage(context, bitmap)?.copyTo(File(dir, "" + System.currentTimeMillis()))
        Toast.makeText(context, "Saved", Toast.LENGTH_SHORT).show()
    }
}

class SaveNoClickListener(private val fragment: PhotoOnSaveFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.findNavController().popBackStack()
    }
}
