/*
 * Supplies banner views from either AdMob or AppLovin and can keep one adaptive anchored banner
 * preloaded so that a request is answered without a fresh load. preloadNextBanner loads a banner
 * in the background and publishes the outcome to bannerState, together with its size when the load
 * succeeded. getBanner takes that value when its size differs by less than 3 in both width and
 * height; otherwise it waits through waitForResult. It then clears the state and starts the next
 * preload. Requests of other size types, and any request while the remote preload flag is off, go
 * straight to loadBanner.
 */
package app.ads

import android.app.Application
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.ViewCompat
import app.admob.AdMobBannerLoadListener
import app.admob.AdMobPaidEventListener
import app.applovin.AppLovinBannerLoadListener
import app.logging.TimberLoggerProperty
import app.premium.PremiumHelper
import app.settings.RemoteConfig
import app.settings.RemoteConfig.AdFormats
import com.android.billingclient.api.g0_2
import com.applovin.mediation.MaxAdFormat
import com.applovin.mediation.ads.MaxAdView
import com.applovin.sdk.AppLovinSdkUtils
import com.zipoapps.ads.config.PHAdSize
import com.zipoapps.premiumhelper.util.PHResult
import com.zipoapps.premiumhelper.util.exceptionOrNull
import com.zipoapps.premiumhelper.util.getOrNull
import com.zipoapps.premiumhelper.util.isSuccess
import f2.f_2
import java.io.IOException
import kotlin.coroutines.resume
import kotlin.math.abs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first

/**
 * adsProvider picks the SDK for every load. This adUnitId is the one used for preloads, while
 * getBanner's own adUnitId parameter reaches only the direct load path.
 */
class BannerAdLoader(
    private val adsProvider: AdFormats,
    private val application: Application,
    private val adUnitId: String
) {
    private val log by TimberLoggerProperty(this::class.java.simpleName)

    /**
     * Set before a preload coroutine starts and reset after it stores its result; while it is
     * true, further preload calls return without loading.
     */
    private var isPreloading = false
    /**
     * Holds the latest preload outcome, or null while none is ready; waiting code suspends until
     * the first non-null value appears.
     */
    private val bannerState = MutableStateFlow<AdResultContainer?>(null)
    /**
     * Stays true until the first preload-path getBanner finishes, so the margin hint in
     * waitForResult is logged only for size mismatches before then.
     */
    private var isInitialLoad = true

    /**
     * size is null for failures and timeouts, which makes isSameSize reject them.
     */
    data class AdResultContainer(val result: PHResult<View>, val size: PHAdSize?)
    companion object {
        /**
         * Shared by every loader and starting at 0, so a loader constructed before any
         * preload-path request preloads with width 0.
         */
        var lastWidth: Int = 0
        private val supportedSizeTypes = listOf(PHAdSize.SizeType.ADAPTIVE_ANCHORED)

        /**
         * Tolerates a difference of up to 2 on each axis: 320x50 matches 322x52 but not 323x50,
         * and a null otherSize never matches.
         */
        fun isSameSize(size: PHAdSize, otherSize: PHAdSize?): Boolean {
            return otherSize != null &&
                abs(size.width - otherSize.width) < 3 &&
                abs(size.height - otherSize.height) < 3
        }
    }

    /**
     * With preloading enabled, construction starts a banner load at once, at the width of the most
     * recent preload-path request.
     */
    init {
        PremiumHelper.getInstance().remoteConfig.apply {
            if (isEnabled(RemoteConfig.preloadBannerKey)) {
                preloadNextBanner(PHAdSize(PHAdSize.SizeType.ADAPTIVE_ANCHORED, lastWidth))
            }
        }
    }

    /**
     * On the preload path the view comes from bannerState. The caller's listener is therefore
     * attached only after loading, and it is told onAdLoaded or onAdFailedToLoad here. The direct
     * path instead hands the listener to loadBanner.
     */
    suspend fun getBanner(
        adUnitId: String,
        requestedAdSize: PHAdSize,
        adEventListener: AdEventListener
    ): PHResult<View> {
        val sizeType = requestedAdSize.sizeType
        // Either condition leads to a one-off load that neither reads nor refills bannerState.
        if (sizeType !in supportedSizeTypes || !PremiumHelper.getInstance().remoteConfig.isEnabled(RemoteConfig.preloadBannerKey)) {
            log.a("getBanner()-> SizeType is not ADAPTIVE_ANCHORED or caching is " +
                " disabled")
            return loadBanner(adUnitId, requestedAdSize, adEventListener)
        }
        // Recorded before the cache is read, so loaders constructed later preload at this width.
        lastWidth = requestedAdSize.width
        val cachedResult = bannerState.value

        // A cached banner of another size, or a cached failure, is passed over and a fresh wait
        // starts.
        val adResult = cachedResult?.takeIf { isSameSize(requestedAdSize, it.size) } ?: run {
            log.a("Preloaded result not found. waiting")
            waitForResult(requestedAdSize)
        }
        val result = adResult.result
        if (result.isSuccess) {
            // The view was loaded with PreloadListener, so it is switched to a listener wrapping
            // the caller's one. The cast follows the view type that loadBanner creates for that
            // provider.
            when(adsProvider){
                AdFormats.ADMOB -> (result.getOrNull() as f2.i_2).setAdListener(AdMobBannerEventListener(adEventListener))
                AdFormats.APPLOVIN -> (result.getOrNull() as MaxAdView).setListener(AppLovinBannerEventListener(adEventListener))
            }

            // If ad has loaded, notify the listener
            adEventListener.onAdLoaded()
        } else {
            // If banner is not loaded, listener will be notified with the exception message
            adEventListener.onAdFailedToLoad(
                LoadAdError(
                    1,
                    result.exceptionOrNull()?.message ?: "", "", null
                )
            )
        }

        // Clean up current result and preload next ad
        bannerState.value = null
        // The state was cleared just above, so the same view is not handed out twice; the next
        // request finds this new banner or waits for it.
        preloadNextBanner(requestedAdSize) // Preload next banner for the next call

        isInitialLoad = false // Mark initial load as completed
        return result
    }

    private suspend fun waitForResult(
        requestedAdSize: PHAdSize
    ): AdResultContainer {
        // Discards the mismatched or failed cached value, so the wait below reacts only to a new
        // result.
        bannerState.value = null

        var attempts = 0
        // The post-increment allows at most two passes and leaves attempts at 3 when the loop
        // ends, which is the count in the final message. If a preload is already running,
        // preloadNextBanner returns at once and the pass waits for that load instead.
        while (attempts++ < 2) {
            // Trigger banner preload
            preloadNextBanner(requestedAdSize)

            // Wait with a timeout
            waitWithTimeout(10000)

            // Wait for banner
            bannerState.filterNotNull().first()
            log.a("Wait is complete. Banner result is ready")

            // After a timeout this is the sizeless failure written by waitWithTimeout, so it is
            // returned as a failed load below.
            val adResult = bannerState.value
            if (adResult?.result !is PHResult.Success) {
                return AdResultContainer(PHResult.Failure(IOException("Can't load banner")), null)
            }

            // Check if the result size matches the requested size
            if (isSameSize(requestedAdSize, adResult.size)) {
                // Returned with the requested size rather than the received one, which may differ
                // from it by up to 2.
                return AdResultContainer(adResult.result, requestedAdSize)
            }

            // Log size mismatch and prepare for another attempt
            log.c("Banner size differs from requested. Requested:[$requestedAdSize] " +
                "Received:[${adResult.size}]")
            if (isInitialLoad) {
                log.c(
                    "Please update 'ph_standard_banner_side_margin' attribute in SplashScreen " +
                        "theme"
                )
            }

            // Clearing lets the next pass wait for the preload it triggers, instead of returning
            // at once on this mismatched banner.
            bannerState.value = null // Clear state before preloading next
        }

        return AdResultContainer(
            PHResult.Failure(IOException("Failed to load banner with attempts: $attempts")),
            null
        )
    }

    /**
     * Bounds the wait. On timeout it publishes a sizeless failure, so the caller's unbounded
     * first() returns immediately. A preload that finishes later still overwrites this value.
     */
    private suspend fun waitWithTimeout(
        timeoutMillis: Long
    ): Boolean {
        val result = withTimeoutOrNull(timeoutMillis) {
            bannerState.filterNotNull().first()
            true
        }
        if (result == null) {
            log.c("Can't load banner. Timeout reached")
            bannerState.value = AdResultContainer(
                PHResult.Failure(IOException("Can't load banner. Timeout reached")),
                null
            )
            return false
        }
        return true
    }

    /**
     * Each branch suspends and hands the continuation to the provider's load listener, so the
     * result is whatever that listener resumes it with. Cancelling the calling coroutine cancels
     * the wait.
     */
    private suspend fun loadBanner(
        adUnitId: String,
        requestedAdSize: PHAdSize,
        adEventListener: AdEventListener
    ): PHResult<View> {
        log.a("loadBanner()-> Loading banner with width: ${requestedAdSize.width}")

        return when(adsProvider){
            AdFormats.ADMOB -> suspendCancellableCoroutine { continuation ->
                try {
                    val adView = f2.i_2(application).apply {
                        setAdListener(AdMobBannerLoadListener(adEventListener, continuation, application, this))

                        val adSize = requestedAdSize.asAdSize(application)
                        // Falls back to a fixed size when asAdSize yields null.
                        this.setAdSize(adSize ?: f2.g_2.i)
                        layoutParams = FrameLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        ).apply {
                            gravity = Gravity.CENTER
                        }
                        setAdUnitId(adUnitId)

                        setOnPaidEventListener(AdMobPaidEventListener(this@apply))
                    }

                    val bannerRequest = f_2(f_2.a_2())
                    adView.b(bannerRequest)
                } catch (e: Exception) {
                    // Handle unexpected errors
                    if (continuation.isActive) {
                        // The isActive check avoids resuming a continuation that was already
                        // resumed or cancelled.
                        continuation.resume(PHResult.Failure(e))
                    }
                }
            }
            AdFormats.APPLOVIN -> suspendCancellableCoroutine { continuation ->
                try {
                    // MEDIUM_RECTANGLE and RELATIVE both map to the MREC format; every other type,
                    // adaptive included, maps to a standard banner.
                    val bannerType: MaxAdFormat = when (requestedAdSize.sizeType) {
                        PHAdSize.SizeType.MEDIUM_RECTANGLE, PHAdSize.SizeType.RELATIVE -> {
                            // MREC
                            MaxAdFormat.MREC
                        }

                        else -> {
                            // Banner or ADAPTIVE
                            MaxAdFormat.BANNER
                        }
                    }
                    MaxAdView(adUnitId, bannerType, application).apply {
                        setExtraParameter("allow_pause_auto_refresh_immediately", "true")

                        // Add revenue listener
                        setRevenueListener(g0_2.d)

                        // Set height
                        val heightDp = when (requestedAdSize.sizeType) {
                            PHAdSize.SizeType.MEDIUM_RECTANGLE, PHAdSize.SizeType.RELATIVE -> {
                                // MREC
                                250
                            }

                            else -> {
                                // Banner or ADAPTIVE
                                50
                            }
                        }
                        // 250 dp for MREC and 50 dp otherwise, converted to pixels for the device
                        // density; the width fills the parent.
                        val heightPx = AppLovinSdkUtils.dpToPx(application, heightDp)

                        // Set layout params
                        layoutParams = FrameLayout.LayoutParams(
                            FrameLayout.LayoutParams.MATCH_PARENT,
                            heightPx
                        )

                        // Attach ad listener
                        setListener(
                            AppLovinBannerLoadListener(
                                continuation, adEventListener, this, application
                            )
                        )

                        // Generate unique id for this view
                        id = ViewCompat.generateViewId()

                        // Load an ad
                        loadAd()
                    }
                } catch (e: Exception) {
                    // Handle unexpected errors
                    if (continuation.isActive) {
                        continuation.resume(PHResult.Failure(e))
                    }
                }
            }

        }

    }

    /**
     * Returns at once; the result reaches bannerState later, and callers that need it suspend on
     * that flow.
     */
    fun preloadNextBanner(
        adSize: PHAdSize
    ) {
        if (isPreloading) return // Avoid concurrent preloading
        isPreloading = true

        // The new scope is tied to no lifecycle, so the load keeps running after the requester is
        // gone. The body, including the state write and the flag reset, runs on the main thread.
        CoroutineScope(Dispatchers.Main).launch {
            // Uses the constructor's ad unit, whichever unit getBanner was called with.
            val adResult = loadBanner(adUnitId, adSize, PreloadListener())
            log.a("preloadNextBanner()-> Banner load finished with success: " +
                "${adResult.isSuccess} Error: ${adResult.exceptionOrNull()}")
            // A failure is stored without a size, so no later request takes it for a loaded banner.
            bannerState.value = AdResultContainer(adResult, adSize.takeIf { adResult.isSuccess })
            // Cleared only once the result is stored, so a call made while this load is in flight
            // never starts a second one.
            isPreloading = false // Reset preloading flag
        }
    }

    /**
     * Overrides only the failure callback, to log it. getBanner replaces this listener with the
     * caller's once the banner is handed out.
     */
    private inner class PreloadListener(): AdEventListener(){
        override fun onAdFailedToLoad(error: LoadAdError) {
            log.c("onAdFailedToLoad()-> called. Error: $error")
        }
    }
}
