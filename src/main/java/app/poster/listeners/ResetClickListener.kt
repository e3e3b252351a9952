/*
 * Handles a button of a confirmation AlertDialog. Any `which` other than 0 dismisses the dialog
 * and calls the fragment's proceed. With 0, it stores eventSize as zero, pops the fragment's back
 * stack to leave the screen, and then dismisses the dialog.
 */
package app.poster.listeners

import android.app.AlertDialog
import android.content.SharedPreferences
import android.view.View
import androidx.navigation.fragment.findNavController
import com.dramevex.allwishes3dGif.ui.activies.poster.CreateCardFragment

class ResetClickListener(
    private val which: Int,
    private val editor: SharedPreferences.Editor,
    private val fragment: CreateCardFragment,
    private val dialog: AlertDialog
) : View.OnClickListener {

    override fun onClick(v: View) {
        if (which != 0) {
            dialog.dismiss()
            fragment.proceed()
        } else {
            editor.putInt("eventSize", 0)
            editor.apply()
            editor.commit()
            fragment.findNavController().popBackStack()
            dialog.dismiss()
        }
    }
}
