/*
 * Handles a click on a list row's action button, branching on id: 0 asks the user to confirm
 * removing a saved quote, and any other id passes the position to the greeting category adapter's
 * item click listener. Each branch casts the adapter, so its real class must match the id or a
 * ClassCastException is thrown.
 */
package app.saved

import android.app.AlertDialog
import android.text.Html
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.adapters.GreetingCatAdapter
import com.dramevex.allwishes3dGif.R

class ActionClickListener(
    private val adapter: RecyclerView.Adapter<*>,
    private val position: Int,
    private val id: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (id) {
            0 -> {
                (adapter as SavedQuotesAdapter).let {
                    val builder: AlertDialog.Builder =
                        AlertDialog.Builder(it.context, R.style.AlertDialog)
                    val text: String = "<font color='#100F0F'>Do you want to Remove?</font>"
                    builder.setTitle(Html.fromHtml(text))
                    val yes: String = "<font color='#100F0F'>Yes</font>"
                    val no: String = "<font color='#100F0F'>No</font>"
                    builder.setPositiveButton(
                        Html.fromHtml(yes),
                        ConfirmDeleteListener(it, position)
                    )
                    builder.setNegativeButton(Html.fromHtml(no), DialogCancelListener(builder))
                    val alert: AlertDialog = builder.create()
                    // Back presses and outside touches won't close the dialog, so it ends only
                    // through Yes, which deletes via ConfirmDeleteListener, or No.
                    alert.setCancelable(false)
                    alert.show()
                }
            }
            else -> {
                (adapter as GreetingCatAdapter).let {
                    it.itemClickListener.onItemClick(position)
                }
            }
        }
    }

}
