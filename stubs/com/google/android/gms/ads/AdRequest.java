// Stand-in for Google Mobile Ads (not available here): loads no ad, every load fails with "No fill".
package com.google.android.gms.ads;

public class AdRequest {
    private AdRequest() {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
