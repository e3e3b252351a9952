// Stand-in for Meta Audience Network (not available here): loads no ad, every load fails with "No fill".
package com.facebook.ads;

import android.content.Context;

public class NativeAd extends NativeAdBase {
    public NativeAd(Context context, String placementId) {
    }
}
