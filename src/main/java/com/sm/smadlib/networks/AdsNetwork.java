package com.sm.smadlib.networks;

import android.app.Activity;
import android.view.View;

import com.sm.smadlib.listeners.FullAdListener;

import kotlin.coroutines.Continuation;

/**
 * Methods taking a kotlin Continuation are compiled suspend functions. They return either the View
 * or the COROUTINE_SUSPENDED marker, so call them from Kotlin coroutines.
 */
public interface AdsNetwork {
    /*
          Ad Network name to differentiate between Network
       */
     void setAdNetworkName(AdNetworkName adNetworkName);
     AdNetworkName getAdNetworkName();
    /*
         Ad Placement id to differentiate between adunits
     */
     void setAdPlacementId(AdPlacementId adPlacementId);
     AdPlacementId getAdPlacementId();
    /*
         Used to show AdNetwork Entry Interstitial Ad
      */
     void showEntryInterstitialAd(Activity activity, FullAdListener adListener);
     /*
         Used to show Interstitial Ad
     */
     void showInterstitialAd(Activity activity, FullAdListener adListener);
    /*
         AdNetwork Banner Ad method to return
         bannerAd
     */
     Object showBannerAd(Activity activity, Continuation<? super View> continuation);
     /*
         AdNetwork Banner Ad method to return
         L bannerAd
     */
     Object showLBannerAd(Activity activity, Continuation<? super View> continuation);
     /*
    AdNetwork Banner Ad method to return
    med  bannerAd
*/
     Object showMedBannerAd(Activity activity, Continuation<? super View> continuation);
     /*
         AdNetwork Native Ad method to return
         native  bannerAd
     */
     Object showNativeBannerAd(Activity activity, Continuation<? super View> continuation);
    /*
        AdNetwork Native Ad method to return
        native  Ads
    */
    Object showNativeAd(Activity activity, Continuation<? super View> continuation);
    /*
          Method to send request for
          Ad Interstitial Ad
      */
    void requestInterstitialAd(Activity activity);

    /**
     * The entry interstitial has its own request and loaded check, kept apart from the regular
     * interstitial.
     */
    void requestEntryInterstitialAd(Activity activity);

    /**
     * Lets callers check readiness before calling showInterstitialAd.
     */
    boolean isInterstitialAdLoaded(Activity activity);
    boolean isEntryInterstitialAdLoaded(Activity activity);

}
