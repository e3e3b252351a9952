/*
 * Adapts the Google Mobile Ads SDK to AdsNetwork. View ads load on demand inside
 * suspendCancellableCoroutine and resume with the view on success or null on failure.
 * Interstitials are preloaded into two slots, and each request fills its slot only when it is
 * empty. Each show method takes the ad out of its slot before showing it, reports through
 * FullAdListener, then requests a replacement, so a loaded ad is shown at most once.
 */
package com.sm.smadlib.networks

import android.app.Activity
import android.view.View
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.gms.ads.nativead.NativeAdView
import com.sm.smadlib.listeners.FullAdListener
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/**
 * Google Mobile Ads network. Banners (all three sizes) use the banner placement, native and native
 * banner the native placement; the entry and the regular interstitial are loaded apart.
 */
class AdMob(override var adPlacementId: AdPlacementId, override var adNetworkName: AdNetworkName) : AdsNetwork {

    /**
     * Null means no ad is ready. The load callback sets it, and a show clears it the moment it
     * takes the ad.
     */
    private var interstitialAd: InterstitialAd? = null
    private var entryInterstitialAd: InterstitialAd? = null

    private suspend fun getBanner(activity: Activity, size: AdSize): View? {
        // Each callback checks isActive because resuming the same continuation twice throws. When
        // the caller's coroutine has been cancelled, a late callback just does nothing.
        return suspendCancellableCoroutine { continuation ->
            val adView = AdView(activity)
            adView.setAdUnitId(adPlacementId.bannerPlacementId)
            adView.setAdSize(size)
            adView.setAdListener(object : AdListener() {
                override fun onAdLoaded() {
                    if (continuation.isActive) continuation.resume(adView)
                }

                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    println("AdMob banner onAdFailedToLoad ${loadAdError.message}")
                    if (continuation.isActive) continuation.resume(null)
                }
            })
            adView.loadAd(AdRequest.Builder().build())
        }
    }

    private suspend fun getNative(activity: Activity): View? {
        return suspendCancellableCoroutine { continuation ->
            val adLoader = AdLoader.Builder(activity, adPlacementId.nativePlacementId)
                .forNativeAd { nativeAd ->
                    val adView = NativeAdView(activity)
                    // The ad is attached to a NativeAdView built in code; no layout is inflated
                    // for it.
                    adView.setNativeAd(nativeAd)
                    if (continuation.isActive) continuation.resume(adView)
                }
                .withAdListener(object : AdListener() {
                    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                        println("AdMob native onAdFailedToLoad ${loadAdError.message}")
                        if (continuation.isActive) continuation.resume(null)
                    }
                })
                .build()
            adLoader.loadAd(AdRequest.Builder().build())
        }
    }

    override suspend fun showBannerAd(activity: Activity): View? = getBanner(activity, AdSize.BANNER)

    override suspend fun showLBannerAd(activity: Activity): View? = getBanner(activity, AdSize.LARGE_BANNER)

    override suspend fun showMedBannerAd(activity: Activity): View? = getBanner(activity, AdSize.MEDIUM_RECTANGLE)

    override suspend fun showNativeAd(activity: Activity): View? = getNative(activity)

    override suspend fun showNativeBannerAd(activity: Activity): View? = getNative(activity)

    /**
     * Both interstitial slots share this loader. The callback receives the ad or null, so a failed
     * load stores null and the slot stays empty until the next request.
     */
    private fun load(activity: Activity, adUnitId: String, loaded: (InterstitialAd?) -> Unit) {
        InterstitialAd.load(activity, adUnitId, AdRequest.Builder().build(), object : InterstitialAdLoadCallback() {
            override fun onAdLoaded(ad: InterstitialAd) {
                loaded(ad)
            }

            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                println("AdMob interstitial onAdFailedToLoad ${loadAdError.message}")
                loaded(null)
            }
        })
    }

    override fun requestInterstitialAd(activity: Activity) {
        // The guard keeps a ready ad from being replaced. After a show has cleared the slot, the
        // reload lambda calls this, finds the slot empty and starts a fresh load.
        if (interstitialAd == null) load(activity, adPlacementId.interstialPlacementId) { interstitialAd = it }
    }

    override fun requestEntryInterstitialAd(activity: Activity) {
        if (entryInterstitialAd == null) load(activity, adPlacementId.entryFullPlacementId) { entryInterstitialAd = it }
    }

    /**
     * Readiness here is just whether the slot holds an ad; the activity is not used.
     */
    override fun isInterstitialAdLoaded(activity: Activity): Boolean = interstitialAd != null

    override fun isEntryInterstitialAdLoaded(activity: Activity): Boolean = entryInterstitialAd != null

    /**
     * Shows the ad once; dismissal or a failed show reports to the listener and loads the next ad.
     */
    private fun show(activity: Activity, ad: InterstitialAd?, listener: FullAdListener, reload: () -> Unit) {
        // An empty slot still completes the listener with shown=false, so the caller can go on,
        // and it also tries to load an ad for next time.
        if (ad == null) {
            listener.onComplete(false, adNetworkName.name)
            reload()
            return
        }
        // The callback is attached before show, so neither a dismissal nor a failure to show can
        // be missed.
        ad.setFullScreenContentCallback(object : FullScreenContentCallback() {
            override fun onAdDismissedFullScreenContent() {
                listener.onComplete(true, adNetworkName.name)
                reload()
            }

            override fun onAdFailedToShowFullScreenContent(adError: com.google.android.gms.ads.AdError) {
                listener.onComplete(false, adNetworkName.name)
                reload()
            }
        })
        // The listener fires only later, from the callback, once the full-screen ad closes or
        // fails.
        ad.show(activity)
    }

    override fun showInterstitialAd(activity: Activity, adListener: FullAdListener) {
        // The ad is taken and the slot nulled before showing. A second call during display then
        // finds nothing and reports false instead of showing the same ad twice. The empty slot
        // also lets the reload pass requestInterstitialAd's check.
        val ad = interstitialAd
        interstitialAd = null
        show(activity, ad, adListener) { requestInterstitialAd(activity) }
    }

    /**
     * Same take-and-clear order for the entry slot, with its own placement and its own reload.
     */
    override fun showEntryInterstitialAd(activity: Activity, adListener: FullAdListener) {
        val ad = entryInterstitialAd
        entryInterstitialAd = null
        show(activity, ad, adListener) { requestEntryInterstitialAd(activity) }
    }
}
