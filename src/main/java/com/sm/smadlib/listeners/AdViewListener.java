package com.sm.smadlib.listeners;

import android.view.View;

/*
Use to get request once view ad loaded on screen
 */
public interface AdViewListener {

    /**
     * Has no failure callback, unlike NativeAdListener.
     */
    void onComplete(View adView);
}
