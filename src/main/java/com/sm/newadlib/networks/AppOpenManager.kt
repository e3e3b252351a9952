/*
 * Keeps at most one app open ad cached and shows it when the app process returns to the
 * foreground. Construction registers for activity callbacks, which record the latest started or
 * resumed activity, and for the process-wide ON_START event, which calls onStart. onStart shows
 * the cached ad on that activity unless the activity is an AdSuppressedActivity or
 * AdSuppressedScreen. If an ad is already showing or none under four hours old exists, onStart
 * calls loadAd instead, and the load callback later stores the ad and its load time.
 */
package com.sm.newadlib.networks

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.util.Log

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.preference.PreferenceManager

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import com.dramevex.allwishes3dGif.R
import com.sm.newadlib.app.AdApplication
import com.sm.newadlib.app.AdSuppressedActivity
import com.sm.newadlib.app.AdSuppressedScreen
import com.sm.newadlib.handlers.PlacementConfigHandler

import java.util.Date

/**
 * Loads and shows app open ads.
 */
class AppOpenManager(private val application: AdApplication) : Application.ActivityLifecycleCallbacks,
    LifecycleObserver {
    /**
     * Epoch milliseconds of the last successful load; it is 0 until then, but isAdAvailable also
     * requires appOpenAd to be set.
     */
    private var loadTime:Long=0
    private var isShowingAd = false
    /**
     * Activity the ad is shown on; it is set on start or resume and cleared when any activity is
     * destroyed.
     */
    private var currentActivity: Activity? = null
    private var appOpenAd: AppOpenAd? = null
    var loadCallback: AppOpenAd.AppOpenAdLoadCallback? = null
    private val TAG = "AppOpenManager"

    /**
     * LifecycleObserver method that shows the app open ad when the app moves to foreground.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() {

        if (currentActivity is AdSuppressedActivity || currentActivity is AdSuppressedScreen){

        }else {
            if (!isShowingAd && isAdAvailable()) {
                Log.d(TAG, "Will show ad.")

                val fullScreenContentCallback: FullScreenContentCallback =
                    object : FullScreenContentCallback() {
                        override fun onAdDismissedFullScreenContent() {
                            // Set the reference to null so isAdAvailable() returns false.
                            appOpenAd = null
                            isShowingAd = false

                            loadAd()
                        }

                        override fun onAdFailedToShowFullScreenContent(adError: AdError) {}
                        override fun onAdShowedFullScreenContent() {
                            isShowingAd = true
                        }
                    }
                // The callback is attached before show so that dismissal clears and reloads the
                // ad; isAdAvailable has just confirmed that appOpenAd is non-null.
                appOpenAd!!.setFullScreenContentCallback(fullScreenContentCallback)
                if (currentActivity != null) {
                    appOpenAd!!.show(currentActivity!!);
                }
            } else {
                Log.d(TAG, "Can not show ad.")
                // With no usable ad, one is requested now; because loading is asynchronous, it can
                // only be shown on a later foreground event.
                loadAd()
            }
        }

        Log.d(TAG, "onStart")
    }

    /** Request an ad. */
    fun loadAd() {
        // Do not load an ad if a fresh unused one is available.
        if (isAdAvailable()) {
            // A cached ad under four hours old is kept, avoiding a duplicate request.
            return
        }

        loadCallback = object : AppOpenAd.AppOpenAdLoadCallback() {

            /**
             * Called when an app open ad has loaded.
             *
             * @param ad the loaded app open ad.
             */
            override fun onAdLoaded(ad: AppOpenAd) {
                appOpenAd = ad
                loadTime = Date().time
                println("Robin onAppOpenAdLoaded")
            }

            /**
             * Called when an app open ad has failed to load.
             *
             * @param loadAdError the error.
             */
            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                // Failure is only logged; the next onStart that finds no usable ad calls loadAd
                // again.
                println("Robin onAppOpenAdFailedToLoad ${loadAdError.message}")
            }
        }

        val request = getAdRequest()

        // Reads the saved "placement" preference (null if unset) and asks PlacementConfigHandler
        // for its "Admob" entry.
        val networkPlacement = PlacementConfigHandler.getPlacement(PreferenceManager.getDefaultSharedPreferences(application).getString("placement", null),"Admob");
        var adUnitId: String =  application.getString(R.string.admob_open_ad_id)
        // The null-safe chain means that a missing placement, or a null or empty "appopen" value,
        // keeps the resource default.
        if(!networkPlacement?.getString("appopen").isNullOrEmpty())
        {
            adUnitId= networkPlacement?.getString("appopen") ?:  application.getString(R.string.admob_open_ad_id)
        }

        // This is a portrait-only request; the result arrives later through loadCallback, not as a
        // return value.
        AppOpenAd.load(
            application, adUnitId, request,
            AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, loadCallback as AppOpenAd.AppOpenAdLoadCallback
        )
    }


    /**
     * Returns whether a loaded ad exists and is less than four hours old.
     */
    private fun isAdAvailable(): Boolean {
        // Example: an ad loaded at time T stays usable until T plus 14,400,000 ms; after that,
        // onStart reloads instead of showing it.
        return appOpenAd != null && wasLoadTimeLessThanNHoursAgo(4)
    }

    /** Checks whether the ad was loaded less than n hours ago.  */
    private fun wasLoadTimeLessThanNHoursAgo(numHours: Long): Boolean {
        val dateDifference = Date().time - loadTime
        val numMilliSecondsPerHour: Long = 3600000
        // The comparison is strict, so an ad exactly numHours old already counts as expired.
        return dateDifference < numMilliSecondsPerHour * numHours
    }

    /**
     * ActivityLifecycleCallback methods.
     */
    override fun onActivityCreated(activity: Activity, bundle: Bundle?) {}
    override fun onActivityDestroyed(activity: Activity) {
        // Any activity's destruction clears the reference, so onStart shows nothing until another
        // activity starts or resumes.
        currentActivity = null;
    }

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityResumed(activity: Activity) {
        currentActivity = activity;
    }

    override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) {}

    override fun onActivityStarted(activity: Activity) {
        currentActivity = activity;
    }

    override fun onActivityStopped(activity: Activity) {}

    init {
        this.application.registerActivityLifecycleCallbacks(this)

        // Process-wide observer: ON_START fires when the first activity starts after the whole app
        // was in the background.
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    }

    companion object {
        /** Creates and returns ad request.  */
        private fun getAdRequest(): AdRequest {
            return AdRequest.Builder().build()
        }
    }
}
