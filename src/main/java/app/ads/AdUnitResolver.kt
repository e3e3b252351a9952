/*
 * Picks which ad unit id string to use for an ad format and debug flag, with subclasses supplying
 * each id through the abstract getters.
 */
package app.ads

abstract class AdUnitResolver {

    /**
     * Only BANNER, BANNER_MEDIUM_RECT and NATIVE read isPrimary, and an empty primary id falls
     * back to the plain id for that format. For example, with BANNER, isPrimary true and
     * getPrimaryBannerId(debug) returning an empty string, the result is getBannerId(debug).
     */
    fun resolveAdUnitId(adType: AdFormats.AdType, isPrimary: Boolean, debug: Boolean): String {
        return when (adType) {
            // Interstitial ids ignore isPrimary.
            AdFormats.AdType.INTERSTITIAL -> getInterstitialId(debug)
            AdFormats.AdType.BANNER -> {
                if (isPrimary) {
                    val primaryId = getPrimaryBannerId(debug)

                    if (primaryId.isNotEmpty()) primaryId else getBannerId(debug)
                } else {
                    getBannerId(debug)
                }
            }
            // The medium rectangle shares the primary banner id, so a non-empty getPrimaryBannerId
            // value is also returned here.
            AdFormats.AdType.BANNER_MEDIUM_RECT -> {
                if (isPrimary) {
                    val primaryId = getPrimaryBannerId(debug)

                    if (primaryId.isNotEmpty()) primaryId else getMediumRectId(debug)
                } else {
                    getMediumRectId(debug)
                }
            }
            AdFormats.AdType.NATIVE -> {
                if (isPrimary) {
                    val primaryId = getPrimaryNativeId(debug)

                    if (primaryId.isNotEmpty()) primaryId else getNativeId(debug)
                } else {
                    getNativeId(debug)
                }
            }
            // Rewarded ids ignore isPrimary.
            AdFormats.AdType.REWARDED -> getRewardedId(debug)
        }
    }

    abstract fun getInterstitialId(debug: Boolean): String
    abstract fun getRewardedId(debug: Boolean): String
    abstract fun getMediumRectId(debug: Boolean): String
    abstract fun getBannerId(debug: Boolean): String
    abstract fun getNativeId(debug: Boolean): String

    /**
     * An empty return value is the signal for resolveAdUnitId to use the non-primary id.
     */
    abstract fun getPrimaryBannerId(debug: Boolean): String
    abstract fun getPrimaryNativeId(debug: Boolean): String

}
