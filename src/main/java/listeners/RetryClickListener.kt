package listeners

import android.app.Activity
import android.content.DialogInterface

/** Retry leaves the screen, as the GIF list's error dialog does. */
class RetryClickListener(private val activity: Activity) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        activity.onBackPressed()
    }
}
