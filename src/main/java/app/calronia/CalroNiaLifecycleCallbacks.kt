/*
 * On every activity resume, launches a main-thread coroutine that runs CloseButtonInjector with
 * the shared loader, so each resumed activity gets the close overlay and an exit ad when one is
 * missing.
 */
package app.calronia

import android.app.Activity
import com.zipoapps.premiumhelper.util.ActivityLifecycleCallbacksAdapter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Lifecycle callbacks for exit ad functionality
 */
class CalroNiaLifecycleCallbacks(private val loader: CalroNiaLoader) : ActivityLifecycleCallbacksAdapter() {

    override fun onActivityResumed(activity: Activity) {
        CoroutineScope(Dispatchers.Main).launch {
            CloseButtonInjector(loader, activity, false).injectCloseButton()
        }
    }
}
