package app.ads

import f2.c
import f2.m_2

/**
 * Forwards each event from c to the AdEventListener it wraps.
 */
class AdListenerAdapter(
    private val callback: AdEventListener
) : c() {

    /**
     * Fields a and b of m_2 become the code and message, so the forwarded error always has an
     * empty domain and a null cause.
     */
    override fun onAdFailedToLoad(error: m_2) {
        callback.onAdFailedToLoad(LoadAdError(error.a, error.b))
    }

    override fun onAdClosed() {
        callback.onAdClosed()
    }

    override fun onAdClicked() {
        callback.onAdClicked()
    }

    override fun onAdOpened() {
        callback.onAdOpened()
    }

    override fun onAdLoaded() {
        callback.onAdLoaded()
    }

    /**
     * Impressions are dropped.
     */
    override fun onAdImpression() {
        // AdEventListener has no impression callback
    }
}
