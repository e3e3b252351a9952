/*
 * Sets up the app's premium and advertising configuration once at process start, then exposes the
 * application object through static fields. onCreate fills a PremiumHelperConfiguration.Builder
 * with the main activity, layout arrays, rate dialog settings, ad unit ids from string resources,
 * capping values and legal links. It then checks the collected values and throws on the first
 * missing or inconsistent one. Only after these checks pass does it build the configuration and
 * create the shared AppContainer, and default prices are set only once that container exists.
 * Last, it stores itself and its context and observes the process lifecycle.
 */
package com.dramevex.allwishes3dGif.splash

import com.sm.newadlib.app.AdApplication
import android.content.Context
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.ProcessLifecycleOwner
import app.settings.RemoteConfig
import rating.DialogOptions
import rating.RateDialogConfiguration
import com.android.volley.RequestQueue
import com.dramevex.allwishes3dGif.R
import com.dramevex.allwishes3dGif.ui.activies.SmMainActivity
import com.zipoapps.ads.config.AdManagerConfiguration
import com.zipoapps.premiumhelper.configuration.appconfig.PremiumHelperConfiguration
import com.zipoapps.premiumhelper.performance.StartupPerformanceTracker
import premium.AppContainer

class AppController : AdApplication(), LifecycleObserver {

    /**
     * The order of steps matters: every value the validation block reads must be written before
     * that block runs, and the container must be created before getInstance is called for the
     * default prices.
     */
    override fun onCreate() {
        // Runs the AdApplication setup before any configuration work.
        super.onCreate()

        val builder = PremiumHelperConfiguration.Builder(0)
        builder.i = SmMainActivity::class.java
        // The validation block later requires this resource string to be non-empty, so a blank
        // ph_main_sku stops startup.
        builder.b[RemoteConfig.defaultSkuKey.key] = getString(R.string.ph_main_sku)

        // Each of these three layout arrays must be non-empty unless builder.l is true; the
        // validation block throws for any empty one.
        builder.d = intArrayOf(R.layout.activity_start_like_pro_x_to_close)
        builder.g = intArrayOf(R.layout.activity_relaunch_premium)
        builder.h = intArrayOf(R.layout.activity_relaunch_premium_one_time)

        // Rate dialog configuration
        val rateType: RemoteConfig.RateType? = RemoteConfig.RateType.STARS
        val dialogMode: DialogOptions.DialogMode? = DialogOptions.DialogMode.VALIDATE_INTENT
        val mainColor: Int? = R.color.ph_main_color
        if (mainColor == null) {
            throw IllegalStateException("Main button color is mandatory")
        }
        val dialogStyle = RateDialogConfiguration.DialogStyle(mainColor, null, null, null, null, null)
        val sessionStart: Int? = 3
        val supportEmail = getString(R.string.ph_support_email)
        val supportEmailVip = getString(R.string.ph_support_email_vip)
        // Because rateType is STARS, resolvedType is STARS as well; the THUMBSUP fallback applies
        // only when rateType is null.
        val resolvedType = rateType ?: RemoteConfig.RateType.THUMBSUP
        // Any type other than THUMBSUP needs both support email resources. With STARS, a blank VIP
        // email throws "Support emails are mandatory when rate type is : STARS".
        val supportEmails = if (rateType != RemoteConfig.RateType.THUMBSUP) {
            if (supportEmail.isBlank() || supportEmailVip.isBlank()) {
                throw IllegalStateException("Support emails are mandatory when rate type is : " + resolvedType.name)
            }
            RateDialogConfiguration.SupportEmails(supportEmail, supportEmailVip)
        } else {
            null
        }
        RateDialogConfiguration(resolvedType, dialogMode, dialogStyle, supportEmails, sessionStart, null)

        // resolvedType is never null, so this entry always holds a type name and the later
        // "RateDialog is not configured" check passes.
        builder.b[RemoteConfig.rateType.key] = resolvedType.name
        builder.m = dialogStyle
        // The dialog mode and session start are written only when they are non-null. A session
        // start of 3 is stored as the text "3".
        if (dialogMode != null) {
            builder.b[RemoteConfig.rateDialogMode.key] = dialogMode.name
        }
        // The email entries are set only when support emails were required and built above, so
        // THUMBSUP leaves them unset.
        if (supportEmails != null) {
            builder.a(RemoteConfig.supportEmail, supportEmails.email)
            builder.a(RemoteConfig.supportEmailVip, supportEmails.vipEmail)
        }
        if (sessionStart != null) {
            builder.b[RemoteConfig.rateSessionStart.key] = sessionStart.toString()
        }

        // Each ad unit id is read from a string resource, so changing ad units needs no code
        // change here.
        val adManagerConfig = AdManagerConfiguration.Builder()
            .bannerAd(getString(R.string.ph_banner_ad_id))
            .interstitialAd(getString(R.string.ph_interstitial_ad_id))
            .rewardedAd(getString(R.string.ph_rewarded_ad_id))
            .nativeAd(getString(R.string.ph_native_ad_id))
            .exitBannerAd(getString(R.string.ph_exit_banner_ad_id))
            .exitNativeAd(getString(R.string.ph_exit_native_ad_id))
            .build()

        // Copy ad unit ids into the configuration map
        builder.b[RemoteConfig.bannerAdId.key] = adManagerConfig.banner ?: ""
        builder.b[RemoteConfig.interstitialAdId.key] = adManagerConfig.interstitial
        // Missing ids become empty strings, so the later isNullOrEmpty checks treat an absent id
        // and an empty id the same way.
        builder.b[RemoteConfig.nativeAdId.key] = adManagerConfig.native ?: ""
        builder.b[RemoteConfig.rewardedAdId.key] = adManagerConfig.rewarded ?: ""
        builder.b[RemoteConfig.exitBannerAdId.key] = adManagerConfig.exit_banner ?: ""
        builder.b[RemoteConfig.exitNativeAdId.key] = adManagerConfig.exit_native ?: ""
        // The test ids are copied into n as a string array under "test_advertising_ids", and only
        // when the list is non-null.
        val testAdvertisingIds = adManagerConfig.testAdvertisingIds
        if (testAdvertisingIds != null) {
            builder.n.putStringArray("test_advertising_ids", testAdvertisingIds.toTypedArray())
        }

        // One SESSION period type is shared by the interstitial capping (30) and the second
        // capping (120).
        val cappingType = RemoteConfig.PeriodType.SESSION
        builder.a(RemoteConfig.interstitialCapping, 30L)
        builder.a(RemoteConfig.interstitialCappingType, cappingType)
        builder.k = false
        builder.a(RemoteConfig.sessionCappingEnabled, true)
        // The flag is stored as the text "false", like the other entries written by index.
        builder.b[RemoteConfig.interstitialOnExit.key] = false.toString()

        // Second session config
        builder.a(RemoteConfig.secondCapping, 120L)
        builder.a(RemoteConfig.secondCappingType, cappingType)

        builder.b[RemoteConfig.termsUrl.key] = getString(R.string.ph_terms_link)
        builder.b[RemoteConfig.privacyUrl.key] = getString(R.string.ph_privacy_policy_link)

        // Validate the collected configuration
        if (builder.i == null) {
            throw IllegalArgumentException("PremiumHelper: Please configure mainActivityClass.")
        }
        // When builder.l is true, every layout check below is skipped, including the one-time
        // layout check.
        val skipLayoutChecks = builder.l
        if (!skipLayoutChecks && builder.d.isEmpty()) {
            throw IllegalArgumentException("PremiumHelper: Please configure layout for StartLikePro activity.")
        }
        if (!skipLayoutChecks && builder.g.isEmpty()) {
            throw IllegalArgumentException("PremiumHelper: Please configure layout for RelaunchPremium activity.")
        }
        if (!skipLayoutChecks && builder.h.isEmpty()) {
            throw IllegalArgumentException("PremiumHelper: Please configure layout for RelaunchOneTime activity.")
        }
        val params = builder.b
        if (params[RemoteConfig.defaultSkuKey.key].isNullOrEmpty()) {
            throw IllegalArgumentException("PremiumHelper: Please configure default name for main offer SKU.")
        }
        val oneTimeSku = params[RemoteConfig.oneTimeSku.key]
        val oneTimeStrikeSku = params[RemoteConfig.oneTimeStrikeSku.key]
        // A one-time key that is present but empty fails here, while an absent key passes this
        // check.
        if ((oneTimeSku != null && oneTimeSku.isEmpty()) || (oneTimeStrikeSku != null && oneTimeStrikeSku.isEmpty())) {
            throw IllegalArgumentException("PremiumHelper: ONE_TIME and ONETIME_OFFER_STRIKETHROUGH cannot be empty")
        }
        val oneTimeValue = params[RemoteConfig.oneTimeSku.key]
        // For example, a non-empty oneTimeSku with no strikethrough SKU throws, because the
        // one-time view needs both.
        if (oneTimeValue != null && oneTimeValue.isNotEmpty() && params[RemoteConfig.oneTimeStrikeSku.key].isNullOrEmpty()) {
            throw IllegalArgumentException("PremiumHelper: You must configure both ONE_TIME and ONETIME_OFFER_STRIKETHROUGH sku to show one-time relaunch view.")
        }
        if (!skipLayoutChecks && params[RemoteConfig.oneTimeSku.key] != null && builder.h.isEmpty()) {
            throw IllegalArgumentException("PremiumHelper: You must configure relaunchOneTimeActivityLayout to show one-time relaunch view.")
        }
        // Startup fails only when both the banner id and the interstitial id are empty; either one
        // alone is enough.
        if (params[RemoteConfig.bannerAdId.key].isNullOrEmpty() && params[RemoteConfig.interstitialAdId.key].isNullOrEmpty()) {
            throw IllegalArgumentException("Please provide ads configuration.")
        }
        if (params[RemoteConfig.termsUrl.key].isNullOrEmpty()) {
            throw IllegalArgumentException("PremiumHelper: You must configure Terms and Conditions url")
        }
        if (params[RemoteConfig.privacyUrl.key].isNullOrEmpty()) {
            throw IllegalArgumentException("PremiumHelper: You must configure Privacy url")
        }
        if (params[RemoteConfig.rateType.key].isNullOrEmpty()) {
            throw IllegalArgumentException("PremiumHelper: RateDialog is not configured")
        }
        // The AppLovin MREC id is required only when the mediation entry equals "APPLOVIN"
        // exactly.
        if (params[RemoteConfig.mediation.key] == "APPLOVIN") {
            if (params[RemoteConfig.appLovinMrecId.key].isNullOrEmpty()) {
                throw IllegalArgumentException("PremiumHelper: AppLovin MREC unit ID is not defined")
            }
        }

        // Built only after every check has passed. The positional nulls and false are passed as
        // they stand, and b carries all the collected entries.
        val phConfiguration = PremiumHelperConfiguration(
            builder.i!!, null, null, builder.c, builder.d, null,
            null, builder.g, builder.h, false, builder.k, builder.l, builder.m, builder.n, builder.b
        )

        // Create the shared container once
        val companion = AppContainer.Companion
        // Double-checked creation: the second null check inside the lock stops two threads that
        // both passed the outer check from each creating a container.
        if (AppContainer.instance == null) {
            synchronized(companion) {
                if (AppContainer.instance == null) {
                    // When startupData is null, the timestamp is skipped. Otherwise it is recorded
                    // just before the container is constructed.
                    val startupData = StartupPerformanceTracker.getInstance().startupData
                    startupData?.setPhStartTimestamp(System.currentTimeMillis())
                    val container = AppContainer(this, phConfiguration)
                    AppContainer.instance = container
                    // start runs after instance is assigned, so code that reads
                    // AppContainer.instance during start sees the new container.
                    AppContainer.start(container)
                }
            }
        }

        val mainContainer = AppContainer.Companion.getInstance()
        // Default prices are keyed by the remote config keys and set on the container that was
        // just created.
        mainContainer.setDefaultPrice(RemoteConfig.defaultSkuKey.key, getString(R.string.ph_main_sku), "666USD")
        val oneTimeContainer = AppContainer.Companion.getInstance()
        oneTimeContainer.setDefaultPrice(RemoteConfig.oneTimeSku.key, getString(R.string.ph_main_sku), "\$123")
        oneTimeContainer.setDefaultPrice(RemoteConfig.oneTimeStrikeSku.key, "gifenvideo_premium_v1_100_trial_7d_yearly", "\$456")

        // Assign instance
        instance = this
        // Before onCreate reaches this point, instance and appContext stay null.
        appContext = applicationContext

        // Register process lifecycle observer
        val processLifecycleOwner = ProcessLifecycleOwner.get()
        // Registration comes last, so lifecycle callbacks arrive only after configuration and the
        // static fields are in place.
        processLifecycleOwner.lifecycle.addObserver(this)
    }

    companion object {
        @JvmField
        var requestQueue: RequestQueue? = null

        // Singleton instance
        @JvmField
        var instance: AppController? = null

        /**
         * This stays null until onCreate assigns the application context.
         */
        @JvmField
        var appContext: Context? = null
    }
}
