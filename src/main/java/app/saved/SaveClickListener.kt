/*
 * Handles a share or save click for two kinds of list, chosen by id. With 0, it reads the saved
 * quote path at the position and shares it at once. With any other id, it opens a save
 * confirmation dialog for the GIF card adapter's image at that position. Each branch casts the
 * adapter, so the id must match the adapter's class or a ClassCastException follows.
 */
package app.saved

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.adapters.GifCardAdapter
import app.share.ShareUtils
import app.share.ShareHelper
import com.dramevex.allwishes3dGif.R

class SaveClickListener(
    private val adapter: RecyclerView.Adapter<*>,
    private val position: Int,
    private val id: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (id) {
            // Saved quotes go straight to ShareImageTask without a confirmation dialog.
            0 -> {
                (adapter as SavedQuotesAdapter).items.let {
                    val path: String = it[position]
                    ShareUtils.ShareImageTask(adapter.context).execute(
                        path
                    )
                }
            }
            else -> {
                (adapter as GifCardAdapter).let {
                    // The dialog gets sourceTag itself when it is "GIFITEM" or "StickerITEM", and
                    // an empty string for any other tag. For example, "StickerITEM" fails the
                    // first test and matches the second.
                    val isGif = adapter.sourceTag == "GIFITEM"

                    val imageList = it.images
                    val activity = it.activity
                    if (isGif) {
                        ShareHelper.showConfirmDialog(
                            activity, activity.resources.getString(R.string.doyouwantsave),
                            "GIFITEM",
                            imageList[position]
                        )
                    } else if (adapter.sourceTag == "StickerITEM") {
                        ShareHelper.showConfirmDialog(
                            activity, activity.resources.getString(R.string.doyouwantsave),
                            "StickerITEM",
                            imageList[position]
                        )
                    } else {
                        ShareHelper.showConfirmDialog(
                            activity, activity.resources.getString(R.string.doyouwantsave),
                            "",
                            imageList[position]
                        )
                    }
                }
            }

        }

    }
}
