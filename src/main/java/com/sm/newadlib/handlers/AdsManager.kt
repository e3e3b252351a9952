package com.sm.newadlib.handlers

import android.widget.LinearLayout
import androidx.fragment.app.FragmentActivity
import com.sm.smadlib.handlers.AdsHandler
import kotlinx.coroutines.CoroutineScope

object AdsManager {
    /**
     * Fills the container with a native banner from the library's networks, in rank order. The
     * handler runs its own coroutine, and its views take no option, so scope and flag are unused.
     */
    fun loadNativeBanner(scope: CoroutineScope, activity: FragmentActivity, container: LinearLayout, flag: Boolean) {
        AdsHandler.showNativeBannerAd(activity, container)
    }
}
