/*
 * Shows an AdMob app open ad each time the app comes to the foreground, unless the activity in
 * front is the splash screen or an excluded activity. The activity lifecycle callbacks record the
 * current activity, and the process lifecycle observer triggers showing on ON_START. An ad counts
 * as available only for 4 hours after it loads. Dismissing it clears the stored ad and fetches the
 * next, and fetchAd does nothing while an unexpired ad is held.
 */
package com.sm.smadlib.networks

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.util.Log
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.android.gms.ads.appopen.AppOpenAd.AppOpenAdLoadCallback
import com.sm.smadlib.R
import com.sm.smadlib.app.ExcludeOpenAdActivity
import com.sm.smadlib.app.LibApplication
import com.sm.smadlib.app.LibSplashActivity
import com.sm.smadlib.handlers.AdsHandler
import java.util.Date

class AppOpenManager(private val myApplication: LibApplication) : Application.ActivityLifecycleCallbacks,
    LifecycleObserver {
    /**
     * Keep track of the App Open Ad that we will show.
     */
    private var appOpenAd: AppOpenAd? = null
    private var loadCallback: AppOpenAdLoadCallback? = null
    private val LOG_TAG = "AppOpenManager"
    private var currentActivity: Activity? = null
    private var isShowingAd = false;
    /**
     * Epoch milliseconds of the last successful load; it starts at 0 but is read only through
     * isAdAvailable once appOpenAd is non-null.
     */
    private var loadTime: Long = 0

    /**
     * Registering here means that constructing the manager is enough for it to track activities
     * and react when the app is foregrounded.
     */
    init {
        myApplication.registerActivityLifecycleCallbacks(this)
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    }

    private val adRequest: AdRequest
        private get() {
            // A fresh default request is built on every read.
            return AdRequest.Builder().build()
    }

    fun fetchAd() {
        // Have unused ad, no need to fetch another.
        if (isAdAvailable()) {
            return
        }
        // The callback only stores the ad and stamps loadTime; a failure is logged, and nothing
        // retries until the next fetchAd call.
        loadCallback = object : AppOpenAdLoadCallback() {


            override fun onAdLoaded(ad: AppOpenAd) {
                // Called when an app open ad has loaded.
                appOpenAd = ad;
                loadTime = Date().getTime()
                System.out.println("Devon onAppOpenAdLoaded")
            }


            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                // Handle the error.
                System.out.println("Devon onAppOpenAdFailedToLoad " + loadAdError.message)
            }
        }
        val request = adRequest
        val networkPlacement = AdsHandler.getNetworkPlacement(AdsHandler.getPlacementStr(myApplication), "Admob")
        var openAdId = networkPlacement?.optString("appopen")
       // An absent, null or empty "appopen" value under the "Admob" placement falls back to the
       // admob_open_ad_id resource, so the load always gets an ID from one of the two.
       val adsId = if(openAdId.isNullOrEmpty())
            myApplication.getString(R.string.admob_open_ad_id)
       else{
           networkPlacement?.optString("appopen") ?:
           myApplication.getString(R.string.admob_open_ad_id)
       }
        AppOpenAd.load(myApplication, adsId, request, loadCallback as AppOpenAdLoadCallback)
    }

    override fun onActivityDestroyed(activity: Activity) {
        currentActivity = null
    }

    override fun onActivityResumed(activity: Activity) {
        currentActivity = activity
    }

    override fun onActivityStarted(activity: Activity) {
        currentActivity = activity
    }

    override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityStopped(activity: Activity) {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() {
        // This observer is on ProcessLifecycleOwner, so ON_START fires when the app as a whole
        // comes to the foreground, not for each activity; currentActivity is whichever activity
        // the started or resumed callback last recorded.
        if (currentActivity !is LibSplashActivity && currentActivity !is ExcludeOpenAdActivity) // no app open ad over the splash screen or excluded activities
            showAdIfAvailable()
        Log.d(LOG_TAG, "onStart")
    }

    /**
     * Shows the ad if one isn't already showing.
     */
    fun showAdIfAvailable() {
        // Only show ad if there is not already an app open ad currently showing
        // and an ad is available.
        if (!isShowingAd && isAdAvailable()) {
            Log.d(LOG_TAG, "Will show ad.")
            // isShowingAd becomes true only once the ad is actually on screen, and dismissal
            // resets it and starts the next load.
            val fullScreenContentCallback: FullScreenContentCallback = object : FullScreenContentCallback() {
                override fun onAdDismissedFullScreenContent() {
                    // Set the reference to null so isAdAvailable() returns false.

                    appOpenAd = null;
                    isShowingAd = false;
                    fetchAd()
                }

                override fun onAdFailedToShowFullScreenContent(adError: AdError) {}

                override fun onAdShowedFullScreenContent() {
                    isShowingAd = true;
                }
            }
            appOpenAd!!.fullScreenContentCallback = fullScreenContentCallback
            // With no current activity nothing is shown, and the ad stays stored for the next
            // foregrounding.
            currentActivity?.let {
                appOpenAd!!.show(it)
            }
        } else {
            Log.d(LOG_TAG, "Can not show ad.")
            // fetchAd returns at once when an unexpired ad is held, for example while one is
            // showing, so a load starts only when nothing usable is stored.
            fetchAd()
        }
    }

    /**
     * Check if ad was loaded less than n hours ago.
     */
    private fun wasLoadTimeLessThanNHoursAgo(numHours: Long): Boolean {
        // With 4 hours the limit is 4 × 3,600,000 = 14,400,000 ms: an ad loaded 14,000,000 ms ago
        // passes, and one loaded exactly 14,400,000 ms ago does not.
        val dateDifference: Long = Date().getTime() - loadTime
        val numMilliSecondsPerHour: Long = 3600000
        return dateDifference < numMilliSecondsPerHour * numHours
    }

    /**
     * Check if ad exists and can be shown.
     */
    fun isAdAvailable(): Boolean {
        // An ad older than 4 hours counts as unavailable, so fetchAd loads a replacement even
        // though appOpenAd is still set.
        return appOpenAd != null && wasLoadTimeLessThanNHoursAgo(4);
    }
}
