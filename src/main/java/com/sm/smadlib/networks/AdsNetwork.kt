package com.sm.smadlib.networks

import android.app.Activity
import android.view.View

import com.sm.smadlib.listeners.FullAdListener

/**
 * The show methods for views are suspend functions: call them from Kotlin coroutines. Each returns
 * the loaded ad view, or null when the network has nothing to show.
 */
interface AdsNetwork {
    /*
          Ad Network name to differentiate between Network
       */
    var adNetworkName: AdNetworkName
    /*
         Ad Placement id to differentiate between adunits
     */
    var adPlacementId: AdPlacementId
    /*
         Used to show AdNetwork Entry Interstitial Ad
      */
    fun showEntryInterstitialAd(activity: Activity, adListener: FullAdListener)
    /*
        Used to show Interstitial Ad
    */
    fun showInterstitialAd(activity: Activity, adListener: FullAdListener)
    /*
         AdNetwork Banner Ad method to return
         bannerAd
     */
    suspend fun showBannerAd(activity: Activity): View?
    /*
         AdNetwork Banner Ad method to return
         L bannerAd
     */
    suspend fun showLBannerAd(activity: Activity): View?
    /*
    AdNetwork Banner Ad method to return
    med  bannerAd
*/
    suspend fun showMedBannerAd(activity: Activity): View?
    /*
         AdNetwork Native Ad method to return
         native  bannerAd
     */
    suspend fun showNativeBannerAd(activity: Activity): View?
    /*
        AdNetwork Native Ad method to return
        native  Ads
    */
    suspend fun showNativeAd(activity: Activity): View?
    /*
          Method to send request for
          Ad Interstitial Ad
      */
    fun requestInterstitialAd(activity: Activity)

    /**
     * The entry interstitial has its own request and loaded check, kept apart from the regular
     * interstitial.
     */
    fun requestEntryInterstitialAd(activity: Activity)

    /**
     * Lets callers check readiness before calling showInterstitialAd.
     */
    fun isInterstitialAdLoaded(activity: Activity): Boolean
    fun isEntryInterstitialAdLoaded(activity: Activity): Boolean

}
