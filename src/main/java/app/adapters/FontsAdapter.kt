/*
 * Shows each FontsModel as a row label drawn in that model's own font, and reports taps by adapter
 * position. Each holder gets its click handler once, when it is created, as a RowClickListener
 * over the shared listener. Binding only changes the typeface, so recycled rows keep working at
 * their new position.
 */
package app.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import app.share.OnItemClickListener
import com.dramevex.allwishes3dGif.R
import com.dramevex.allwishes3dGif.ui.activies.QuoteCreateCardActivity
import com.dramevex.allwishes3dGif.ui.model.FontsModel
import com.google.firebase.crashlytics.FirebaseCrashlytics

class FontsAdapter(
    fontlist: ArrayList<FontsModel>,
    context: QuoteCreateCardActivity,
    onItemClickListener: QuoteCreateCardActivity.FontPickListener
) : RecyclerView.Adapter<FontsAdapter.FontHolder>() {
    private val fonts = fontlist
    private val context: Context = context
    /**
     * The pick listener is stored as an OnItemClickListener, so it is only ever called through
     * onItemClick.
     */
    private val listener: OnItemClickListener = onItemClickListener

    class FontHolder(view: View, onItemClickListener: OnItemClickListener) :
        RecyclerView.ViewHolder(view) {
        val fontLabel: TextView = view.findViewById(R.id.textstylerowitem)

        init {
            view.setOnClickListener(RowClickListener(onItemClickListener, this))
        }

        companion object {
            private const val defaultType = 0
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FontHolder = FontHolder(
        LayoutInflater.from(parent.context)
            .inflate(R.layout.fontsitem, parent, false),
        listener
    )

    override fun onBindViewHolder(holder: FontHolder, position: Int) {
        // A font that fails to load must not break the list. The error is reported and the label
        // falls back to the default typeface, as it does when fontstyle or the loaded font is null.
        try {
            // getFont runs only when fontstyle is non-null, and it loads the font synchronously
            // while the row binds.
            holder.fontLabel.typeface = fonts[position].fontstyle?.let {
                ResourcesCompat.getFont(context, it)
            }


        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
            holder.fontLabel.typeface = null
        }

    }

    override fun getItemCount(): Int {
        // The adapter keeps the same ArrayList it was given rather than a copy, so the owner must
        // call a notify method after changing it.
        return fonts.size
    }


}
