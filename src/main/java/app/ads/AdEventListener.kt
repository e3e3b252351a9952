/*
 * Base class for ad event callbacks, where each method is an empty default that subclasses can
 * override.
 */
package app.ads

abstract class AdEventListener {

    open fun onAdFailedToLoad(error: LoadAdError) {  }

    open fun onAdLoaded() {}

    open fun onAdOpened() {  }

    open fun onAdClicked() {  }

    open fun onAdClosed() {  }

}
