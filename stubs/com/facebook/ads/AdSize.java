// Stand-in for Meta Audience Network (not available here): loads no ad, every load fails with "No fill".
package com.facebook.ads;

public enum AdSize {
    BANNER_HEIGHT_50, BANNER_HEIGHT_90, RECTANGLE_HEIGHT_250
}
