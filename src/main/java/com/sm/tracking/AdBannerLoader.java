package com.sm.tracking;

import android.app.Activity;
import android.content.Intent;
import android.widget.LinearLayout;

import com.sm.smadlib.handlers.AdsHandler;

/**
 * The older screens' calls into AdsHandler.
 */
public final class AdBannerLoader {

    private AdBannerLoader() {
    }

    public static void loadBanner(Activity activity, LinearLayout container) {
        AdsHandler.INSTANCE.showBannerAd(activity, container);
    }

    /** The main screens get the taller native banner. */
    public static void loadMainBanner(Activity activity, LinearLayout container) {
        AdsHandler.INSTANCE.showNativeBannerAd(activity, container);
    }

    /** Shows an interstitial if one is loaded (and due), then starts the activity either way. */
    public static void startWithAd(Activity activity, Intent intent) {
        AdsHandler.INSTANCE.showInterstitialAds(activity, (shown, adNetwork) -> activity.startActivity(intent));
    }
}
