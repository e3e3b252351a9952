/*
 * Adapts the Audience Network SDK to AdsNetwork. View ads load on demand inside
 * suspendCancellableCoroutine and resume with the rendered view or null. For interstitials, load
 * creates the ad object and its slot holds it from the moment loading starts, so readiness comes
 * from the SDK's isAdLoaded rather than from null checks. One shared fullAdListener carries the
 * caller's listener from show to the dismissal callback. There it is called and cleared before
 * that slot's next load begins.
 */
package com.sm.smadlib.networks

import android.app.Activity
import android.view.View
import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.AdSize
import com.facebook.ads.AdView
import com.facebook.ads.InterstitialAd
import com.facebook.ads.InterstitialAdListener
import com.facebook.ads.NativeAd
import com.facebook.ads.NativeAdBase
import com.facebook.ads.NativeAdListener
import com.facebook.ads.NativeAdView
import com.facebook.ads.NativeBannerAd
import com.facebook.ads.NativeBannerAdView
import com.sm.smadlib.listeners.FullAdListener
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/**
 * Meta Audience Network. Slots: banner and large banner use the banner placement, medium rectangle
 * the mbanner one, native and native banner their own; the entry and the regular interstitial are
 * loaded apart.
 */
class FBAds(override var adPlacementId: AdPlacementId, override var adNetworkName: AdNetworkName) : AdsNetwork {

    /**
     * These hold the ad object even before it has loaded; isAdLoaded, not nullness, tells whether
     * it can be shown.
     */
    private var interstitialAd: InterstitialAd? = null
    private var entryInterstitialAd: InterstitialAd? = null
    /**
     * The listener for the interstitial now on screen. One field serves both slots: show sets it
     * and the dismissal callback consumes it.
     */
    private var fullAdListener: FullAdListener? = null

    /**
     * Implements both SDK listener interfaces so one base can serve banners, natives and
     * interstitials. It gives empty bodies to the callbacks no load here uses, so each anonymous
     * listener overrides only load, error and, for interstitials, dismissal.
     */
    private abstract class Listener : NativeAdListener, InterstitialAdListener {
        override fun onAdClicked(ad: Ad) {}
        override fun onLoggingImpression(ad: Ad) {}
        override fun onMediaDownloaded(ad: Ad) {}
        override fun onInterstitialDisplayed(ad: Ad) {}
        override fun onInterstitialDismissed(ad: Ad) {}
    }

    private suspend fun getBanner(activity: Activity, placementId: String, size: AdSize): View? {
        return suspendCancellableCoroutine { continuation ->
            val adView = AdView(activity, placementId, size)
            // The listener travels in the load config. The isActive guards keep a late or repeated
            // callback from resuming the continuation again.
            adView.loadAd(adView.buildLoadAdConfig().withAdListener(object : Listener() {
                override fun onAdLoaded(ad: Ad) {
                    if (continuation.isActive) continuation.resume(adView)
                }

                override fun onError(ad: Ad, adError: AdError) {
                    println("FBAds banner onError ${adError.errorMessage}")
                    if (continuation.isActive) continuation.resume(null)
                }
            }).build())
        }
    }

    private suspend fun getNative(activity: Activity, nativeAd: NativeAdBase): View? {
        return suspendCancellableCoroutine { continuation ->
            nativeAd.loadAd(nativeAd.buildLoadAdConfig().withAdListener(object : Listener() {
                override fun onAdLoaded(ad: Ad) {
                    // The same loader serves both kinds of native ad. A NativeBannerAd renders
                    // into the HEIGHT_120 banner template; anything else is cast to NativeAd and
                    // rendered with the default native template.
                    val view = if (nativeAd is NativeBannerAd)
                        NativeBannerAdView.render(activity, nativeAd, NativeBannerAdView.Type.HEIGHT_120)
                    else NativeAdView.render(activity, nativeAd as NativeAd)
                    if (continuation.isActive) continuation.resume(view)
                }

                override fun onError(ad: Ad, adError: AdError) {
                    println("FBAds native onError ${adError.errorMessage}")
                    if (continuation.isActive) continuation.resume(null)
                }
            }).build())
        }
    }

    override suspend fun showBannerAd(activity: Activity): View? =
        getBanner(activity, adPlacementId.bannerPlacementId, AdSize.BANNER_HEIGHT_50)

    override suspend fun showLBannerAd(activity: Activity): View? =
        getBanner(activity, adPlacementId.bannerPlacementId, AdSize.BANNER_HEIGHT_90)

    override suspend fun showMedBannerAd(activity: Activity): View? =
        getBanner(activity, adPlacementId.mRectPlacementId, AdSize.RECTANGLE_HEIGHT_250)

    override suspend fun showNativeAd(activity: Activity): View? =
        getNative(activity, NativeAd(activity, adPlacementId.nativePlacementId))

    override suspend fun showNativeBannerAd(activity: Activity): View? =
        getNative(activity, NativeBannerAd(activity, adPlacementId.nativeBannerPlacementId))

    /**
     * Dismissal reports to the pending listener and loads the next ad.
     */
    private fun load(activity: Activity, placementId: String, reload: () -> Unit): InterstitialAd {
        // Creates a new ad object on every call; the caller stores the returned object at once,
        // before loading finishes.
        val ad = InterstitialAd(activity, placementId)
        ad.loadAd(ad.buildLoadAdConfig().withAdListener(object : Listener() {
            // Load and error need no action here: readiness is read later from isAdLoaded, and a
            // failed ad stays not loaded until the next request replaces it.
            override fun onAdLoaded(ad: Ad) {}

            override fun onError(ad: Ad, adError: AdError) {
                println("FBAds interstitial onError ${adError.errorMessage}")
            }

            // The order is: destroy the shown ad, pass (true, network name) to the listener set by
            // show, and clear it so it cannot fire twice. Then reload, which stores a new ad
            // object in the same slot.
            override fun onInterstitialDismissed(ad: Ad) {
                ad.destroy()
                fullAdListener?.onComplete(true, adNetworkName.name)
                fullAdListener = null
                reload()
            }
        }).build())
        return ad
    }

    override fun requestInterstitialAd(activity: Activity) {
        // A new load starts whenever isAdLoaded is not true, which covers an empty slot, an ad
        // still loading and one that failed.
        if (interstitialAd?.isAdLoaded != true)
            interstitialAd = load(activity, adPlacementId.interstialPlacementId) { requestInterstitialAd(activity) }
    }

    override fun requestEntryInterstitialAd(activity: Activity) {
        if (entryInterstitialAd?.isAdLoaded != true)
            entryInterstitialAd = load(activity, adPlacementId.entryFullPlacementId) { requestEntryInterstitialAd(activity) }
    }

    /**
     * Comparing with true makes an empty (null) slot count as not loaded.
     */
    override fun isInterstitialAdLoaded(activity: Activity): Boolean = interstitialAd?.isAdLoaded == true

    override fun isEntryInterstitialAdLoaded(activity: Activity): Boolean = entryInterstitialAd?.isAdLoaded == true

    private fun show(ad: InterstitialAd?, listener: FullAdListener) {
        // Only a loaded ad is shown, and the listener is parked first so the dismissal callback
        // can find it. If show returns false, the listener is cleared and the code falls through
        // to the not-shown report. For example, an unloaded slot calls onComplete(false, name) at
        // once.
        if (ad != null && ad.isAdLoaded) {
            fullAdListener = listener
            if (ad.show()) return
            fullAdListener = null
        }
        listener.onComplete(false, adNetworkName.name)
    }

    /**
     * The slot is not cleared here; the dismissal callback fills it with a new ad object.
     */
    override fun showInterstitialAd(activity: Activity, adListener: FullAdListener) {
        show(interstitialAd, adListener)
    }

    override fun showEntryInterstitialAd(activity: Activity, adListener: FullAdListener) {
        show(entryInterstitialAd, adListener)
    }
}
