/*
 * Fills a banner container with the first banner view that a prioritized list of ad networks can
 * supply, in three sizes: standard, large and medium. Each public show method prepares the
 * container through Util at once, then starts a main-thread coroutine that runs the matching
 * private suspend search. Each search walks placementConfig.priority in order and returns the
 * first non-null view. Networks are tried only when adIterationMode is ResetEveryTime; in any
 * other mode the search returns null and the container is left as Util prepared it.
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

class BannerAdsHandler(var placementConfig: PlacementConfig) {

    var lastShownPriority = 0


    /**
     * Stops at the first network that yields a view, so later networks are never asked. For
     * priority [A, B, C], if A returns null and B returns a view, B's view is returned and C is
     * never called.
     */
    private suspend fun showBannerAds(activity: Activity): View? {
        if (placementConfig.adIterationMode == AdIterationMode.ResetEveryTime) {
            for(i in 0..<placementConfig.priority.size) {
                Log.d("jordan banner", "ads loop $i ${placementConfig.priority[i]}")
                val adsNetwork = placementConfig.priority[i]
                // Null entries in the priority list are skipped through the safe call and count as
                // a miss.
                val view = adsNetwork?.showBannerAd(activity)
                if (view != null) {
                    return view
                }
            }
        }
        return null
    }
    /**
     * Same first-hit search as showBannerAds, but it asks each network for its large banner.
     */
    private suspend fun showLBannerAds(activity: Activity): View? {
        if (placementConfig.adIterationMode == AdIterationMode.ResetEveryTime) {
            for(i in 0..<placementConfig.priority.size) {
                Log.d("jordan",  "ads loop $i")
                val adsNetwork = placementConfig.priority[i]
                val view = adsNetwork?.showLBannerAd(activity)
                if (view != null) {
                    return view
                }
            }
        }
        return null
    }
    /**
     * Same first-hit search again, asking each network for its medium banner.
     */
    private suspend fun showMedBannerAds(activity: Activity): View? {
        if (placementConfig.adIterationMode == AdIterationMode.ResetEveryTime) {
            for(i in 0..<placementConfig.priority.size) {
                Log.d("jordan",  "ads loop $i")
                val adsNetwork = placementConfig.priority[i]
                val view = adsNetwork?.showMedBannerAd(activity)
                if (view != null) {
                    return view
                }
            }
        }
        return null
    }

    /**
     * Util.prepareBContainer runs on the caller's thread before any network is asked. The
     * container is emptied only once a view has arrived, so when every network misses, its
     * prepared contents stay.
     */
    fun showBanner(ctx: Activity, container: ViewGroup) {
        Util.prepareBContainer(container)
        // Main dispatcher so that removeAllViews and addView run on the UI thread after the
        // suspending search resumes.
        CoroutineScope(Dispatchers.Main).launch {
            val view: View? = showBannerAds(ctx)
            if (view != null) {
                container.removeAllViews()
                container.addView(view)
            }
        }
    }

    fun showLBanner(ctx: Activity, container: ViewGroup) {
        Util.prepareLBContainer(container)
        CoroutineScope(Dispatchers.Main).launch {
            val view: View? = showLBannerAds(ctx)
            if (view != null) {
                container.removeAllViews()
                container.addView(view)
            }
        }
    }
    fun showMedBanner(ctx: Activity, container: ViewGroup) {
        Util.prepareMBContainer(container)
        CoroutineScope(Dispatchers.Main).launch {
            val view: View? = showMedBannerAds(ctx)
            if (view != null) {
                container.removeAllViews()
                container.addView(view)
            }
        }
    }
}
