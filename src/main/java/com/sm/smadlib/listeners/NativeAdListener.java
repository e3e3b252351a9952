package com.sm.smadlib.listeners;

import android.view.View;

/*
Use to get request once view ad loaded on screen
 */
public interface NativeAdListener {

    void onComplete(View adView);

    /**
     * Failure carries no view or reason.
     */
    void onError();

}
