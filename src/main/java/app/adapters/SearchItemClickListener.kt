/*
 * Reports a click on a search row by passing the model it was built with to the adapter's
 * SearchItemListener.
 */
package app.adapters

import android.view.View
import com.dramevex.allwishes3dGif.ui.model.SearchModel

class SearchItemClickListener(val adapter: SearchAdapter,val model: SearchModel) : View.OnClickListener {
    override fun onClick(v: View?) {
        adapter.clicklistener.onItemClick(model)
    }
}
