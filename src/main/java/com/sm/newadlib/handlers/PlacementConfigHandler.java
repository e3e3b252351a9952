package com.sm.newadlib.handlers;

import android.app.Activity;

import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.sm.newadlib.listeners.AdListener;
import com.sm.smadlib.handlers.AdsHandler;
import com.sm.smadlib.handlers.NativeBannerAdsHandler;
import com.sm.smadlib.networks.PlacementConfig;

import org.json.JSONObject;

/**
 * The screens' static face of AdsHandler. The fields are set by AdsHandler: the placement handlers
 * once it has built its networks, the review manager and info by inAppReviewRequest.
 */
public final class PlacementConfigHandler {

    public static final PlacementConfigHandler instance = new PlacementConfigHandler();

    public static ReviewManager reviewManager;
    public static ReviewInfo reviewInfo;

    public static PlacementConfig placementConfig;
    public static NativeBannerAdsHandler nativeBannerHandler;
    public static NativeAddThemeConfig nativeAddThemeConfig;

    public interface ReviewListener {
        default void onReviewComplete() {
        }
    }

    private PlacementConfigHandler() {
    }

    public static JSONObject getPlacement(String placements, String key) {
        return AdsHandler.INSTANCE.getNetworkPlacement(placements, key);
    }

    /**
     * Shows an interstitial if one is loaded (and due), then calls the listener either way.
     */
    public static void showAd(Activity activity, AdListener listener) {
        AdsHandler.INSTANCE.showInterstitialAds(activity, listener);
    }
}
