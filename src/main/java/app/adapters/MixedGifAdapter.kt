/*
 * Mixes image rows and ad slots in one list and chooses the view type from the position alone.
 * Both kinds of row are counted in the items list, which is indexed directly by adapter position.
 * Image rows get a new click handler on every bind.
 */
package app.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.share.OnItemClickListener
import app.ui.AdContainerBinding
import app.ui.ThumbnailBinding
import com.bumptech.glide.Glide
import com.dramevex.allwishes3dGif.R

class MixedGifAdapter(
    context: AppCompatActivity,
    onClickListener: OnItemClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val listener = onClickListener
    val items = ArrayList<String>()

    inner class AdHolder(adBinding: AdContainerBinding) : RecyclerView.ViewHolder(adBinding.root)
    inner class GifCardHolder(val binding: ThumbnailBinding, val onItemClickListener: OnItemClickListener) :
        RecyclerView.ViewHolder(binding.root)

    // Every 11th row after the first two is an ad slot (view type 0)
    override fun getItemViewType(position: Int): Int {
        // Positions 10, 21, 32 and so on give type 0; for position 10, 11 % 11 is 0, and positions
        // 0 through 9 give type 1.
        if ((position > 1) && (position + 1) % 11 == 0) {
            return 0
        }
        return 1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == 0) {

            val adBinding = AdContainerBinding.inflate(
                LayoutInflater.from(parent.context), parent)

            AdHolder(adBinding)

        } else {

            // The row is inflated with no parent, so at this point its root gets no layout params
            // from the RecyclerView.
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.recycler_gif_img_row, null, false)
            // Throws if the layout has no gifImgView, and the message carries the resource name.
            val imageView = ViewBindings.findChildViewById<ImageView>(view, R.id.gifImgView)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(R.id.gifImgView)
                )
            GifCardHolder(ThumbnailBinding(view as ConstraintLayout, imageView), listener)

        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        if (holder.itemViewType == 0) {

            // Ad rows bind nothing here, so the entry of items at that position is never loaded.
            holder as AdHolder

        } else {


            Glide.with(holder.itemView.context).load(items[position])
                .thumbnail(Glide.with(holder.itemView.context).load(R.raw.load))
                .error(R.drawable.erroricon).into((holder as GifCardHolder).binding.imageView)

            // A new listener replaces the old one on each bind, and the position is still read at
            // tap time.
            holder.itemView.setOnClickListener(RowClickListener(holder.onItemClickListener, holder))
        }
    }

    override fun getItemCount() = items.size

}
