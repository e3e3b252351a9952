package app.adapters

import android.view.View
import androidx.lifecycle.lifecycleScope
import app.share.OnItemClickListener
import com.zipoapps.premiumhelper.ui.startlikepro.StartLikeProActivity
import pa.AppContainer

/**
 * One listener for two cases, picked by kind. first and second are cast for that case, so their
 * types must match the kind.
 */
class DispatchClickListener(
    private val kind: Int,
    private val first: Any,
    private val second: Any
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val listener = first as OnItemClickListener
                val holder = second as FramesAdapter.FrameHolder
                // The position is read at click time, so it follows moved rows. It is -1
                // (NO_POSITION) while a layout is pending.
                listener.onItemClick(holder.adapterPosition)
            }

            else -> {
                val activity = first as StartLikeProActivity
                val premiumHelper = second as AppContainer

                // Does nothing when c is null. When the setting is on and the id is empty, i()
                // runs instead of logging and launching.
                val onboarding = activity.c ?: return
                if (premiumHelper.settings.isEnabled() && onboarding.id.isEmpty()) {
                    activity.i()
                    return
                }
                premiumHelper.analytics.logEvent("onboarding", onboarding.id)
                kotlinx.coroutines.g_2.b(
                    activity.lifecycleScope,
                    null,
                    StartLikeProActivity.a(premiumHelper, activity, onboarding, null),
                    3
                )
            }
        }
    }
}
