/*
 * Loads and shows AppLovin MAX ads for one ad placement set: banners and MRECs come from a
 * suspending MaxAdView load, native and native-banner views from a MaxNativeAdLoader, and both
 * return a View or null. Interstitials use a single MaxInterstitialAd field that the normal and
 * the entry methods both read and replace. A loading flag decides whether a not-ready instance is
 * kept or swapped for a new one. The caller's FullAdListener sits in one shared field, which the
 * first hide or display failure reports to and then clears. initAd must run before any request so
 * the SDK is initialized.
 */
package com.sm.smadlib.networks

import android.app.Activity
import android.content.Context
import android.view.View
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdFormat
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxAdViewAdListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxAdView
import com.applovin.mediation.ads.MaxInterstitialAd
import com.applovin.mediation.nativeAds.MaxNativeAdListener
import com.applovin.mediation.nativeAds.MaxNativeAdLoader
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.applovin.sdk.AppLovinSdk
import com.applovin.sdk.AppLovinSdkConfiguration
import com.sm.smadlib.R
import com.sm.smadlib.listeners.FullAdListener
import com.sm.smadlib.listeners.OnInitComplete
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

class ApLovinAds(override var adPlacementId: AdPlacementId, override var adNetworkName: AdNetworkName) : AdsNetwork {

    /**
     * Every interstitial method reads and replaces this one instance, and a listener attached to
     * an older instance can still fire after the field has moved on.
     */
    private var interstitialAd: MaxInterstitialAd? = null
    /**
     * True from loadAd until that instance's onAdLoaded or onAdLoadFailed; requestInterstitial
     * keeps a not-ready instance only while this is set.
     */
    private var interstitialLoading = false
    /**
     * All instances' listeners share this field: showInterstitial sets it, and the first
     * onAdHidden or onAdDisplayFailed reports to it and nulls it, so each show reports at most
     * once.
     */
    private var mFullAdListener: FullAdListener? = null

    fun initAd(ctx: Context, complete: OnInitComplete?) {
        AppLovinSdk.getInstance(ctx).setMediationProvider("max")
        // The callback reports true whatever configuration arrives, and the key check below runs
        // at once without waiting for it.
        AppLovinSdk.getInstance(ctx).initializeSdk { configuration: AppLovinSdkConfiguration? ->
            println("Devon applovin onInitComplete")
            if (complete != null)
                complete.onComplete(true)
        }
        checkSdkKey(ctx)
    }

    private fun checkSdkKey(context: Context) {
        val sdkKey = AppLovinSdk.getInstance(context).sdkKey
        // A mismatch between the key string resource and the key the SDK holds is only logged;
        // initialization goes on either way.
        if (context.getString(R.string.apploving_key) != sdkKey) {
            println("Devon mylovin checkSdkKey Please update your sdk key in the manifest file")
        }
    }

    private suspend fun getBanner(
        activity: Activity,
        adUnitId: String,
        format: MaxAdFormat?
    ): View? {
        // Suspends until the first load callback: onAdLoaded hands back the view itself, while a
        // failure destroys the view and yields null.
        return suspendCancellableCoroutine { continuation ->
            lateinit var adView: MaxAdView
            adView = MaxAdView(adUnitId, format, activity).apply {
                setListener(object : MaxAdViewAdListener {
                    override fun onAdLoaded(ad: MaxAd) {
                        // Because of the isActive check only the first result resumes the
                        // continuation; a later onAdLoaded from the same view, or a callback after
                        // cancellation, is dropped instead of resuming twice, which would throw.
                        continuation.let {
                            if (it.isActive)
                                it.resume(adView)
                        }
                        println("applovin native onAdLoaded ")
                    }

                    override fun onAdDisplayed(ad: MaxAd) {
                    }

                    override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
                        println("Devon applovin native onAdLoadFailed ")
                        adView.destroy()
                        continuation.let {
                            if (it.isActive)
                                it.resume(null)
                        }
                    }

                    override fun onAdHidden(ad: MaxAd) {
                    }

                    override fun onAdClicked(ad: MaxAd) {
                    }

                    override fun onAdExpanded(ad: MaxAd) {
                    }

                    override fun onAdCollapsed(ad: MaxAd) {
                    }

                    override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
                    }
                })
            }
            println("Devon Aplovin banner requesting ${format?.displayName} $adUnitId")
            // Registered before loadAd so that a caller cancelled mid-load does not leave the view
            // alive.
            continuation.invokeOnCancellation { adView.destroy() }
            adView.loadAd()

        }

    }

   private suspend fun getNativeOrNativeBanner(activity: Activity, adUnitId: String): View? {


        // Follows the single-resume pattern of getBanner and returns the rendered MaxNativeAdView,
        // or null on failure; unlike getBanner it registers no cancellation handler.
        return suspendCancellableCoroutine { continuation ->
            val nativeAdLoader = MaxNativeAdLoader(adUnitId, activity)
            nativeAdLoader.setNativeAdListener(object : MaxNativeAdListener() {
                override fun onNativeAdLoaded(nativeAdView: MaxNativeAdView?, ad: MaxAd) {

                    continuation.let {
                        if (it.isActive)
                            it.resume(nativeAdView)
                    }

                }

                override fun onNativeAdLoadFailed(adUnitId: String, error: MaxError) {
                    continuation.let {
                        if (it.isActive)
                            it.resume(null)
                    }
                }

            })
            nativeAdLoader.loadAd()
        }

    }


    override suspend fun showBannerAd(activity: Activity): View? {
        // Both banner sizes go through getBanner and differ only in placement ID and MaxAdFormat.
        return getBanner(activity,adPlacementId.bannerPlacementId, MaxAdFormat.BANNER)
    }

    override suspend fun showMedBannerAd(activity: Activity): View? {
        return getBanner(activity,adPlacementId.mRectPlacementId, MaxAdFormat.MREC)

    }

    override suspend fun showLBannerAd(activity: Activity): View? {
        // No large banner is offered by this network, so callers always get null.
        return null

    }

    override suspend fun showNativeAd(activity: Activity): View? {
        return getNativeOrNativeBanner(activity,adPlacementId.nativePlacementId)
    }


    override suspend fun showNativeBannerAd(activity: Activity): View? {
        return getNativeOrNativeBanner(activity,adPlacementId.nativeBannerPlacementId)
    }

    /**
     * First starts or keeps a load through requestInterstitialAd, then answers from the current
     * state, so the first call normally returns false while the load it just began is running.
     */
    private fun isFullAdLoaded(activity: Activity): Boolean {
        requestInterstitialAd(activity)
        return interstitialAd != null && interstitialAd!!.isReady
    }

    /**
     * One MaxInterstitialAd field backs both the normal and the entry interstitial. A ready
     * instance is kept, and so is one still loading. Any other one is replaced by a new instance
     * and loaded.
     */
    private fun requestInterstitial(activity: Activity) {
        if (interstitialAd != null) {
            println("Devon applovin " + "interstitialAd != null")
            if (interstitialAd!!.isReady) {
                println("Devon applovin interstitialAd already loaded")
            } else if (!interstitialLoading) {
                // Replaces a not-ready instance that is not loading, for example one that has
                // already been shown or failed to load.
                interstitialAd = MaxInterstitialAd(adPlacementId.interstialPlacementId, activity).apply {
                    setListener(object : MaxAdListener {
                        // Destroys the dismissed instance, which the field may no longer hold, and
                        // requests the next one. It then reports completion once and clears the
                        // listener so no later event reports again.
                        override fun onAdHidden(ad: MaxAd) {
                            this@apply.destroy()
                            requestInterstitialAd(activity)
                            mFullAdListener?.onComplete(true, adNetworkName.name)
                            mFullAdListener = null
                            println("Devon mylovin interstitialAd onAdHidden")
                        }

                        override fun onAdLoaded(ad: MaxAd) {
                            interstitialLoading = false
                            println("Devon mylovin interstitialAd onAdLoaded")
                        }

                        override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
                            interstitialLoading = false
                            println("Devon mylovin interstitialAd onAdLoadFailed")
                        }

                        override fun onAdClicked(ad: MaxAd) {
                        }

                        override fun onAdDisplayed(ad: MaxAd) {
                        }

                        override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
                            mFullAdListener?.onComplete(false, adNetworkName.name)
                            mFullAdListener = null
                        }
                    })
                }
                // Set before loadAd so that a call made during the load falls into the keep
                // branch; the listener's load callbacks clear it on success and on failure.
                interstitialLoading = true
                interstitialAd!!.loadAd()
            }
        } else {
            println("Devon applovin " + "interstitialAd new request")
            // No instance exists yet, either on the first call or because showInterstitial has
            // just nulled the field, so one is built and loaded.
            interstitialAd = MaxInterstitialAd(adPlacementId.interstialPlacementId, activity).apply {
                setListener(object : MaxAdListener {
                    // Destroys the dismissed instance, requests the next one, then reports success
                    // once and clears the shared listener.
                    override fun onAdHidden(ad: MaxAd) {
                        this@apply.destroy()
                        requestInterstitialAd(activity)
                        println("Devon applovin interstitialAd onAdHidden")
                        mFullAdListener?.onComplete(true, adNetworkName.name)
                        mFullAdListener = null
                    }

                    override fun onAdLoaded(ad: MaxAd) {
                        interstitialLoading = false
                        println("Devon applovin interstitialAd onAdLoaded")

                    }

                    override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
                        interstitialLoading = false
                        println("Devon applovin interstitialAd onAdLoadFailed")

                    }

                    override fun onAdClicked(ad: MaxAd) {
                    }

                    override fun onAdDisplayed(ad: MaxAd) {
                    }

                    // A failed display reports false and clears the listener, so a later
                    // onAdHidden from the same instance reports nothing.
                    override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
                        mFullAdListener?.onComplete(false, adNetworkName.name)
                        mFullAdListener = null
                    }
                })
            }
            interstitialLoading = true
            interstitialAd?.loadAd()
        }
    }

    private fun showInterstitial(activity: Activity, fullAdListener: FullAdListener) {
        // Stored before the check so that whichever instance's listener fires next can report; a
        // second call made before that overwrites it.
        mFullAdListener = fullAdListener
        println("Devon applovin showInterstitialAd")
        if (interstitialAd != null && interstitialAd!!.isReady) {
            interstitialAd!!.showAd()
            // Requesting right after showAd may swap the field to a fresh instance while the shown
            // one is still on screen; the shown instance keeps its own listener and reports
            // through mFullAdListener when hidden.
            requestInterstitialAd(activity)
        } else {
            // No ready ad: report false at once and clear the listener. The old instance is
            // destroyed and nulling the field makes the request below build a fresh one.
            mFullAdListener?.onComplete(false, adNetworkName.name)
            mFullAdListener = null
            interstitialAd?.destroy()
            interstitialAd = null
            requestInterstitialAd(activity)

        }

    }

    override fun showInterstitialAd(activity: Activity, fullAdListener: FullAdListener) {
        showInterstitial(activity, fullAdListener)
    }

    override fun isInterstitialAdLoaded(activity: Activity): Boolean {
        return isFullAdLoaded(activity)
    }

    override fun requestInterstitialAd(activity: Activity) {
        requestInterstitial(activity)
    }

    /**
     * The entry methods delegate to the same helpers as the normal ones, so both share one
     * instance, one loading flag and one result listener.
     */
    override fun isEntryInterstitialAdLoaded(activity: Activity): Boolean {
        return isFullAdLoaded(activity)
    }

    override fun requestEntryInterstitialAd(activity: Activity) {
        requestInterstitial(activity)
    }

    override fun showEntryInterstitialAd(activity: Activity, fullAdListener: FullAdListener) {
        showInterstitial(activity, fullAdListener)
    }
}
