// Stand-in for AppLovin MAX (not available here): loads no ad, every load fails.
package com.applovin.mediation.ads;

import android.content.Context;
import android.widget.FrameLayout;

import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdViewAdListener;

public class MaxAdView extends FrameLayout {
    private final String adUnitId;
    private MaxAdViewAdListener listener;

    public MaxAdView(String adUnitId, MaxAdFormat format, Context context) {
        super(context);
        this.adUnitId = adUnitId;
    }

    public void setListener(MaxAdViewAdListener listener) {
        this.listener = listener;
    }

    /**
     * Fails before returning, whereas AppLovin MAX reports load results asynchronously.
     */
    public void loadAd() {
        if (listener != null) listener.onAdLoadFailed(adUnitId, () -> "No fill");
    }

    public void destroy() {
        listener = null;
    }
}
