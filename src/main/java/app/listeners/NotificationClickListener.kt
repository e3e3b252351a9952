package app.listeners

import android.content.Context
import android.view.View
import com.dramevex.allwishes3dGif.R
import com.dramevex.allwishes3dGif.ui.activies.SmMainActivity

/**
 * Shows the festival dialog and records the current festival count, so the new-festivals badge
 * clears.
 */
class NotificationClickListener(private val activity: SmMainActivity, private val id: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.showNotificationDialog()
        activity.getSharedPreferences("ALLWishes", Context.MODE_PRIVATE).edit()
            .putInt("eventSize", activity.festivalCount).apply()
        activity.binding.notificationIcon.setBackgroundResource(R.drawable.notificationicon)
    }
}
