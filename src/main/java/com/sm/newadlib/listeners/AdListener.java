package com.sm.newadlib.listeners;

import com.sm.smadlib.listeners.FullAdListener;

/**
 * Told once the interstitial step is over: onComplete(shown, network), whether an ad was shown or not.
 */
public interface AdListener extends FullAdListener {
}
