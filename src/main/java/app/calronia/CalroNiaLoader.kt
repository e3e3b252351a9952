/*
 * Builds an exit ad view for an activity and picks the AppLovin path or the native path from the
 * ad manager's provider. loadExitView first requires adManager.loadAd to report success. It then
 * either renders an AppLovin ad into a MaxNativeAdView or inflates and binds a NativeAdView, and
 * wraps the result in ExitViewContainer. Failures on either path are logged and returned as null
 * instead of being thrown. The companion check decides whether the exit ad applies to the current
 * user at all.
 */
package app.calronia

import android.app.Activity
import android.app.Application
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.applovin.mediation.nativeAds.MaxNativeAdViewBinder
import com.google.android.gms.ads.nativead.NativeAdView
import com.dramevex.allwishes3dGif.R
import com.zipoapps.premiumhelper.util.LoadResult
import com.zipoapps.premiumhelper.util.errorOf
import app.ads.AdFormats
import app.core.AppContainer
import app.log.TimberLoggerProperty
import app.nativead.NativeAdBinder
import app.settings.RemoteConfig
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume

class CalroNiaLoader(private val adManager: AdFormats, private val application: Application) {

    private val log by TimberLoggerProperty("PremiumHelper")

    private var activityCallbacks: Application.ActivityLifecycleCallbacks? = null

    suspend fun loadExitView(
        activity: Activity, container: ViewGroup, useNative: Boolean
    ): ExitViewContainer? {
        try {

            // When the preliminary native load reports false, neither provider is tried and the
            // caller gets null.
            if (!adManager.loadAd(AdFormats.AdType.NATIVE, true)) return null

            return if (adManager.provider == RemoteConfig.AdProvider.APPLOVIN) {
                // loadAppLovinView returns null on failure, so this branch can yield a container
                // whose exitView is null rather than a null container.
                val exitView = loadAppLovinView(activity)
                ExitViewContainer(exitView)
            } else {

                val result = adManager.loadNativeAd(true, null)
                if (result is LoadResult.Success) {
                    // Inflating against the container gives the view that parent's layout params
                    // without attaching it, because the injector adds it later.
                    val adView = LayoutInflater.from(activity)
                        .inflate(R.layout.ph_exit_native_ad_layout, container, false) as NativeAdView
                    NativeAdBinder.bind(result.value, adView)
                    ExitViewContainer(adView)
                } else {
                    log.error("Failed to get native ad for CalroNia view. Error: ${errorOf(result)}")
                    null
                }
            }
        } catch (e: Exception) {
            log.error("Failed to get native ad for CalroNia view. Error: ${e.message}")
            return null
        }
    }

    private suspend fun loadAppLovinView(context: Context): View? {
        return try {
            // Bridges the provider load, run in GlobalScope, to this suspend call; each failure
            // path resumes at most once, an exception in the launched load with null.
            suspendCancellableCoroutine<View?> { continuation ->
                GlobalScope.launch(CoroutineExceptionHandler { _, e ->
                    log.exception(e)
                    if (continuation.isActive) continuation.resume(null)
                }) {
                    val adResult = adManager.loadAppLovinAd(true, null)
                    if (adResult !is LoadResult.Success) {
                        log.error("AppLovin exit ad failed to load. Error: ${errorOf(adResult)}")
                        if (continuation.isActive) {
                            continuation.resume(null)
                        }
                        return@launch
                    }
                    // If the awaiting caller was cancelled while the ad was loading, no view is
                    // built or rendered and the launched coroutine just ends.
                    if (!continuation.isActive) {
                        return@launch
                    }
                    // The view itself has to be created on the main thread
                    val nativeAdView = withContext(Dispatchers.Main) {
                        MaxNativeAdViewBinder.Builder(R.layout.max_exit_ad_native_layout)
                            .setTitleTextViewId(R.id.title_text_view)
                            .setBodyTextViewId(R.id.body_text_view)
                            .setAdvertiserTextViewId(R.id.advertiser_textView)
                            .setIconImageViewId(R.id.icon_image_view)
                            .setMediaContentViewGroupId(R.id.media_view_container)
                            .setOptionsContentViewGroupId(R.id.ad_options_view)
                            .setCallToActionButtonId(R.id.cta_button)
                            .build()
                            .let { binder -> MaxNativeAdView(binder, context) }
                    }

                    val maxAd = adResult.value
                    // Rendering fills the binder's title, body, icon, media, options and
                    // call-to-action ids with the loaded ad's content before the view is handed
                    // back.
                    maxAd.adLoader.render(nativeAdView, maxAd.nativeAd)
                    continuation.resume(nativeAdView)
                }
            }
        } catch (e: Exception) {
            // An exception escaping the suspension is logged and becomes the same null result that
            // the failure paths resume with.
            log.exception(e)
            null
        }
    }

    /**
     * Holds the produced view; exitView is null when the AppLovin branch could not build one.
     */
    data class ExitViewContainer(
        val exitView: View?,
        val isNative: Boolean = true
    )

    companion object {

        /**
         * True only with no active purchase and the remote exit-ad flag on. The && short-circuits,
         * so for a purchaser the flag is never read and the result is false.
         */
        fun isCalroNiaEnabled(): Boolean {
            val premiumHelper = AppContainer.getInstance()
            return !premiumHelper.hasActivePurchase() &&
                premiumHelper.remoteConfig.get(RemoteConfig.EXIT_AD_ENABLED)
        }
    }
}
