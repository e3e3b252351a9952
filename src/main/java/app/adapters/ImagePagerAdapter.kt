/*
 * Shows a ViewPager page for each URL in imageUrls: each page is inflated from a layout, its image
 * loaded with Glide and its three buttons given listeners carrying this adapter and the page
 * position. Callers fill imageUrls before the pager asks for pages, since getCount reads its size.
 */
package app.adapters

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager.widget.PagerAdapter
import com.bumptech.glide.Glide
import com.dramevex.allwishes3dGif.R

class ImagePagerAdapter(val context: Activity, val compare: String) :
    PagerAdapter() {
    /**
     * Changing this list after pages exist needs notifyDataSetChanged before the pager sees the
     * new count.
     */
    val imageUrls: ArrayList<String> = ArrayList()
    override fun getCount(): Int {
        return imageUrls.size
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        // Each page's key is the very view returned by instantiateItem, so an identity check is
        // enough.
        return view === `object`
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val inflater =
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val itemView: View =
            inflater.inflate(R.layout.pager_adapter_layout, container, false)
        val imageView: ImageView = itemView.findViewById(R.id.imgAtPager)
        val sharebtn: TextView = itemView.findViewById(R.id.sharebtnid)
        val savebtn: TextView = itemView.findViewById(R.id.savebtnid)
        val setstatus: TextView = itemView.findViewById(R.id.setstatusid)

        // position must lie within imageUrls, or indexing throws.
        val url = imageUrls[position]

        Glide.with(context)
            .load(url)
            .error(R.drawable.loading_img)
            .into(imageView)


        // Configure buttons for interaction
        setstatus.setOnClickListener(PagerStatusClickListener(this, position))
        sharebtn.setOnClickListener(PagerShareClickListener(this, position))
        savebtn.setOnClickListener(PagerSaveClickListener(this, position))

        // Add the view to the container
        container.addView(itemView)

        return itemView
    }

    override fun destroyItem(
        container: ViewGroup,
        position: Int,
        `object`: Any
    ) {
        // The cast requires the pager_adapter_layout root to be a ConstraintLayout, or it throws
        // ClassCastException.
        container.removeView(`object` as ConstraintLayout)
    }
}
