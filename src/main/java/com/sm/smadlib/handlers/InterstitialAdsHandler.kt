/*
 * Chooses which interstitial ad to show from a prioritized list of ad networks, for both regular
 * and entry placements. The request methods ask every network in placementConfig.priority to load
 * an ad. Later, the show methods pick the first network in that order that reports a loaded ad.
 * Regular ads from non-Admob networks are spaced by a minimum gap in seconds, measured from
 * adDisplayTime, which every regular show updates when it completes. Entry ads skip that gap and
 * leave the timestamp alone. Every path reports back through FullAdListener, with "NA" when no
 * network has an ad ready.
 */
package com.sm.smadlib.handlers

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.SharedPreferences
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.Window
import androidx.preference.PreferenceManager
import com.sm.smadlib.R
import com.sm.smadlib.listeners.FullAdListener
import com.sm.smadlib.networks.AdIterationMode
import com.sm.smadlib.networks.AdNetworkName
import com.sm.smadlib.networks.AdsNetwork
import com.sm.smadlib.networks.PlacementConfig

class InterstitialAdsHandler(var placementConfig: PlacementConfig) {

    /**
     * Epoch milliseconds at which the last regular interstitial finished. Because it starts at 0,
     * the first gap check always passes.
     */
    private var adDisplayTime: Long = 0

    // Minimum gap in seconds between shown ads is read from the "all" preference
    private fun isTimeToShowFullAd(context: Context): Boolean {
        val preference: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
        // Integer division truncates toward zero. An ad that finished 14,999 ms ago gives 14,
        // which fails the default gap of 15.
        val diff: Long = (System.currentTimeMillis() - adDisplayTime) / 1000
        return diff >= preference.getLong("all", 15)
    }


    private fun showDialog(
        activity: Activity,
        network: AdsNetwork,
        adFullScreenListener: FullAdListener
    ) {
        val dialog = Dialog(activity, R.style.DialogTheme)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_loading)
        try {
            dialog.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        Handler(Looper.getMainLooper()).postDelayed({
            network.showInterstitialAd(
                activity,
                object: FullAdListener {
                    override fun onComplete(success: Boolean, adNetwork: String) {
                        adFullScreenListener.onComplete(success, adNetwork)
                        Handler(Looper.getMainLooper()).postDelayed({
                            try {
                                if (dialog.isShowing) {
                                    dialog.dismiss()
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }, 400)
                    }
                }
            )
        }, 400)
    }

    /**
     * Returns the first network in priority order whose entry interstitial reports loaded. A null
     * entry gives a null result, which the == true check treats as not loaded.
     */
    private fun findLoadedEntryNetwork(activity: Activity): AdsNetwork? {
        if (placementConfig.adIterationMode == AdIterationMode.ResetEveryTime) {
            for(i in 0 until placementConfig.priority.size) {
                val adsNetwork = placementConfig.priority[i]
                val isLoaded = adsNetwork?.isEntryInterstitialAdLoaded(activity)
                Log.d("jordan", "ads loop $i $isLoaded")
                if (isLoaded == true) {
                    return adsNetwork
                }
            }
        }
        return null
    }

    /**
     * Same first-loaded search as findLoadedEntryNetwork, but it checks regular interstitials. In
     * any mode other than ResetEveryTime it returns null, so showAd reports "NA".
     */
    private fun findLoadedNetwork(activity: Activity): AdsNetwork? {
        if (placementConfig.adIterationMode == AdIterationMode.ResetEveryTime) {
            for(i in 0 until placementConfig.priority.size) {
                val adsNetwork = placementConfig.priority[i]
                val isLoaded = adsNetwork?.isInterstitialAdLoaded(activity)
                Log.d("jordan", "ads loop $i $isLoaded")
                if (isLoaded == true) {
                    return adsNetwork
                }
            }
        }
        return null
    }

    /**
     * Asks every network in the list to load an entry ad, without stopping at the first one, so
     * that any of them can later satisfy findLoadedEntryNetwork.
     */
    fun requestEntryFullAd(ctx: Activity) {
        if (placementConfig.adIterationMode == AdIterationMode.ResetEveryTime) {
            for(i in 0..<placementConfig.priority.size) {
                Log.d("jordan",  "ads loop $i")
                val adsNetwork = placementConfig.priority[i]
                adsNetwork?.requestEntryInterstitialAd(ctx)
            }
        }
    }
    /**
     * Preloads regular interstitials on every listed network, which is what findLoadedNetwork
     * later checks.
     */
    fun requestFullAd(ctx: Activity) {
        if (placementConfig.adIterationMode == AdIterationMode.ResetEveryTime) {
            for(i in 0..<placementConfig.priority.size) {
                Log.d("jordan",  "ads loop $i")
                val adsNetwork = placementConfig.priority[i]
                adsNetwork?.requestInterstitialAd(ctx)
            }
        }
    }

    fun showAd(activity: Activity, listener: FullAdListener) {
        val network: AdsNetwork? = findLoadedNetwork(activity)
        if (network == null) {
            // "NA" is passed in place of a network name when no network has an ad loaded.
            listener.onComplete(false, "NA")
            return
        }
        // Admob ads bypass the time gap but still set adDisplayTime. A recent Admob show therefore
        // delays the next non-Admob show. For example, with the default of 15, a non-Admob request
        // 10 seconds later gets "Time up".
        if (network.adNetworkName == AdNetworkName.Admob) {
            network.showInterstitialAd(activity,
                object: FullAdListener {
                    override fun onComplete(success: Boolean, adNetwork: String) {
                        // Set on completion, whether or not the show succeeded, so a failed show
                        // also restarts the gap.
                        adDisplayTime = System.currentTimeMillis()
                        listener.onComplete(success, adNetwork)
                    }
                }
            )
        }
        else {
            if (isTimeToShowFullAd(activity.applicationContext)) {
                network.showInterstitialAd(activity,
                    object: FullAdListener {
                        override fun onComplete(success: Boolean, adnetwork: String) {
                            adDisplayTime = System.currentTimeMillis()
                            listener.onComplete(success, adnetwork)
                        }
                    }
                )
            } else {
                // The loaded ad is not consumed here, so it stays available for a later call once
                // the gap has passed.
                listener.onComplete(false, "Time up")
            }
        }
    }

    /**
     * Entry ads are not gated by isTimeToShowFullAd, and they do not update adDisplayTime. The
     * caller's listener is passed straight through to the network.
     */
    fun showEntryAd(activity: Activity, listener: FullAdListener) {
        val network: AdsNetwork? = findLoadedEntryNetwork(activity)
        if (network == null) {
            listener.onComplete(false, "NA")
        }
        else {
            println("Morgan selected ad network ${network.adNetworkName}")
            network.showEntryInterstitialAd(activity, listener)
        }
    }
}
