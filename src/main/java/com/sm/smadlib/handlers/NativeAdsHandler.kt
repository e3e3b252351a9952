/*
 * Fills a container with a native ad view: showNative prepares the container, then in a
 * main-thread coroutine asks each network in placementConfig.priority for a view, in list order,
 * and inserts the first non-null one.
 */
package com.sm.smadlib.handlers

import android.app.Activity
import android.util.Log
import android.view.View
import android.view.ViewGroup
import com.sm.smadlib.networks.AdIterationMode
import com.sm.smadlib.networks.PlacementConfig
import com.sm.smadlib.utils.Util
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class NativeAdsHandler(var placementConfig: PlacementConfig) {
    fun showNative(ctx: Activity, container: ViewGroup) {
        Util.prepareNContainer(container)
        CoroutineScope(Dispatchers.Main).launch {
            val nativeView = showNativeAds(ctx)
            if (nativeView != null) {
                container.removeAllViews()
                container.addView(nativeView)
            }
        }
    }

    /**
     * Any iteration mode other than ResetEveryTime returns null at once; otherwise every call
     * starts again at index 0, so with priority [A, B], where A gives null and B a view, B's view
     * is returned.
     */
    private suspend fun showNativeAds(activity: Activity): View? {
        var loopCount = 0

        if (placementConfig.adIterationMode != AdIterationMode.ResetEveryTime) {
            return null
        }
        // The number of networks is taken once, before the first attempt
        val adCount = placementConfig.priority.size
        while (loopCount < adCount) {
            Log.d("adlib native", "ads loop $loopCount ${placementConfig.priority[loopCount]}")
            val network = placementConfig.priority[loopCount]
            // A null entry in priority is skipped by the safe call, the same as a network that
            // gives no view.
            val adView=network?.showNativeAd(activity)
            if (adView != null) {
                return adView // Ad successfully loaded, return the ad view
            }
            loopCount++
        }

        return null
    }
}
