/*
 * Callback receiving a load result flag and an ad network name.
 */
package com.sm.smadlib.listeners;

public interface FullAdListener {
    void onComplete(boolean adLoad, String adNetworkName);
}
