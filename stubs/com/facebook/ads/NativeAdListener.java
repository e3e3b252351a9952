// Stand-in for Meta Audience Network (not available here): loads no ad, every load fails with "No fill".
package com.facebook.ads;

public interface NativeAdListener extends AdListener {
    void onMediaDownloaded(Ad ad);
}
