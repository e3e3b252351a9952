/*
 * Adds a close overlay and its background to an activity's content view, then fills the overlay's
 * container with an exit ad from CalroNiaLoader. The first call on an activity inflates both
 * layouts. Later calls load an ad only while the container is still empty, so repeated resumes
 * don't stack ads. After the ad view is added, the container's minimum height follows the ad's
 * height, either right away or after the ad's first layout.
 */
package app.calronia

import android.app.Activity
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.dramevex.allwishes3dGif.R

class CloseButtonInjector(
    private val loader: CalroNiaLoader,
    private val activity: Activity,
    private val useNative: Boolean
) {
    suspend fun injectCloseButton() {
        val contentView = activity.findViewById<ViewGroup>(android.R.id.content)
        val shouldInject = if (contentView.findViewById<View>(R.id.ph_ad_close_view) == null) {
            val closeView = LayoutInflater.from(activity)
                .inflate(R.layout.ph_ad_close_view, contentView, false)
            val bg = LayoutInflater.from(activity)
                .inflate(R.layout.ph_ad_close_background, contentView, false)
            // The background is added first so the close view draws above it.
            contentView.addView(bg)
            contentView.addView(closeView)

            // Padding by the system bar insets keeps the overlay's content clear of the status and
            // navigation bars.
            ViewCompat.setOnApplyWindowInsetsListener(closeView) { v, windowInsets ->
                val insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
                v.setPadding(insets.left, insets.top, insets.right, insets.bottom)
                windowInsets
            }
            true
        } else {
            // The overlay already exists, so injection happens only if its container has no child
            // yet; for example, a resume after a failed load tries again.
            contentView.findViewById<ViewGroup>(R.id.ph_ad_close_container).childCount == 0
        }

        if (!shouldInject) return

        val closeContainer = activity.findViewById<ViewGroup>(R.id.ph_ad_close_container)
        val closeView = loader.loadExitView(activity, closeContainer, useNative)?.exitView
        val adContainer = activity.findViewById<ViewGroup?>(R.id.ph_ad_close_container)
        (closeView?.layoutParams as FrameLayout.LayoutParams?)?.apply {
            gravity = Gravity.CENTER
        }

        closeView?.let {
            closeContainer.addView(it)
            // A view that is already laid out with no pending layout has a valid height to copy
            // now; otherwise the height is synced after its next layout pass.
            if (ViewCompat.isLaidOut(it) && !it.isLayoutRequested) {
                adContainer?.minimumHeight = it.height
            } else {
                it.addOnLayoutChangeListener(MinHeightSyncListener(adContainer))
            }
        }
    }

    private class MinHeightSyncListener(
        private val container: ViewGroup?
    ) : View.OnLayoutChangeListener {
        override fun onLayoutChange(
            view: View,
            left: Int,
            top: Int,
            right: Int,
            bottom: Int,
            oldLeft: Int,
            oldTop: Int,
            oldRight: Int,
            oldBottom: Int
        ) {
            // The listener removes itself, so only the first layout sets the minimum height and
            // later size changes leave it alone.
            view.removeOnLayoutChangeListener(this)
            container?.minimumHeight = view.height
        }
    }
}
