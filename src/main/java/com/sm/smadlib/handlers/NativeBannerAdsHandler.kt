/*
 * Fills a container with a native banner ad: showNativeBanner prepares the container, and a
 * main-thread coroutine calls the public showNativeBannerAds, which walks placementConfig.priority
 * in order and returns the first view a network produces. Only a non-null result replaces the
 * container's children.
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

class NativeBannerAdsHandler(var placementConfig: PlacementConfig) {
    fun showNativeBanner(ctx: Activity, container: ViewGroup) {
        Util.prepareNBContainer(container)
        CoroutineScope(Dispatchers.Main).launch {
            val nativeBannerView = showNativeBannerAds(ctx)
            // When no network produces a view, the container keeps whatever prepareNBContainer
            // left in it.
            if (nativeBannerView != null) {
                container.removeAllViews()
                container.addView(nativeBannerView)
            }
        }
    }

    suspend fun showNativeBannerAds(activity: Activity): View? {
        var loopCount = 0


        // Only ResetEveryTime runs the loop, starting from the first network on every call; any
        // other mode falls through to return null.
        if(placementConfig.adIterationMode==AdIterationMode.ResetEveryTime) {
            // The number of networks is taken once, before the first attempt
            val adCount = placementConfig.priority.size
            while (loopCount < adCount) {
                Log.d("adlib", "ads loop $loopCount")

                    val network = placementConfig.priority[loopCount]

                    // Null entries in priority are skipped without a call, and the loop moves to
                    // the next index.
                    if (network != null) {
                        val adView=network.showNativeBannerAd(activity)
                        if (adView != null) {
                            return adView // Ad successfully loaded, return the ad view
                        }

                    }
               loopCount++

            }
        }
        return null // Return null if no ad could be loaded
    }
}
