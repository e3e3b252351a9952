package com.sm.tracking;

import android.os.Bundle;

import com.sm.smadlib.app.SMAppCompatActivity;
import com.sm.smadlib.handlers.AdsHandler;

/**
 * Base of the screens that show ads: each asks the networks for an interstitial when it opens, so
 * one can be ready for AdBannerLoader.startWithAd.
 */
public class TrackingActivity extends SMAppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AdsHandler.INSTANCE.requestFullAd(this);
    }
}
