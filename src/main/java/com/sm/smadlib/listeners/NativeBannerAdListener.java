package com.sm.smadlib.listeners;

import android.view.View;

/*
Use to get the ad view once view ad loaded on screen
 */
public interface NativeBannerAdListener {

    void onComplete(View adView);

    /**
     * Failure carries no view or reason.
     */
    void onError();
}
