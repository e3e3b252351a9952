package app.sysatia.ui

import android.view.View
import app.share.SaveFileTask

class ShareClickListener(adapter: SysaTiaAdapter, position: Int) : View.OnClickListener {
    val adapter: SysaTiaAdapter = adapter
    val position: Int = position

    @Override
    override fun onClick(v: View) {
        // Shares the path at the position captured when this listener was bound.
        SaveFileTask(adapter.activity)
            .execute(adapter.files.get(position))
    }
}
