package com.sm.smadlib.app;

import android.app.Application;

import com.sm.smadlib.handlers.AdsHandler;
import com.sm.smadlib.networks.AppOpenManager;

/**
 * The ad library's Application: the app's Application extends it. It must be created before
 * anything touches AdsHandler, whose init reads {@link #getInstance()}.
 */
public class LibApplication extends Application {

    public static LibApplication instance;

    public AppOpenManager appOpenManager;

    public static LibApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        appOpenManager = new AppOpenManager(this);
        // Stored for the next start: AdsHandler has already built its networks from the stored
        // config (or the default) by the time these answer.
        AdsHandler.INSTANCE.initAdConfig(this);
        AdsHandler.INSTANCE.initInHouseAd(this, null);
        AdsHandler.INSTANCE.inAppReviewRequest(this);
    }
}
