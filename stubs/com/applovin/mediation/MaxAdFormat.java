// Stand-in for AppLovin MAX (not available here).
package com.applovin.mediation;

/**
 * Only BANNER and MREC exist in this stub, unlike AppLovin MAX, which also defines formats such as
 * INTERSTITIAL.
 */
public class MaxAdFormat {
    public static final MaxAdFormat BANNER = new MaxAdFormat("BANNER");
    public static final MaxAdFormat MREC = new MaxAdFormat("MREC");
    private final String displayName;

    private MaxAdFormat(String displayName) {
        this.displayName = displayName;
    }

    public String getDisplayName() {
        return displayName;
    }
}
