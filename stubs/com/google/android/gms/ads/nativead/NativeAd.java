// Stand-in for Google Mobile Ads (not available here): loads no ad, every load fails with "No fill".
package com.google.android.gms.ads.nativead;

public abstract class NativeAd {
    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }

    public abstract String getHeadline();
}
