package editor

import android.view.View
import com.dramevex.allwishes3dGif.ui.activies.CategoryAdapter

/** A tap on a quote-card category: tells the adapter's listener the row's position and name. */
class CategoryClickListener(
    private val adapter: CategoryAdapter,
    private val position: Int,
    private val holder: CategoryAdapter.CategoryViewHolder
) : View.OnClickListener {
    override fun onClick(v: View?) {
        adapter.listener?.onCategoryClick(position, holder.binding.textView.text.toString())
    }
}
