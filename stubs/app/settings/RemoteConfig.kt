// Stand-in for the premium helper's configuration keys (part of the premium-helper stand-in).
package app.settings

object RemoteConfig {
    class Param<T>(val key: String)

    enum class RateType { STARS, THUMBSUP, NONE }
    enum class PeriodType { SESSION, GLOBAL }

    val defaultSkuKey = Param<String>("main_sku")
    val rateType = Param<String>("rate_us_type")
    val rateDialogMode = Param<String>("rate_us_mode")
    val supportEmail = Param<String>("support_email")
    val supportEmailVip = Param<String>("support_vip_email")
    val rateSessionStart = Param<Long>("rateus_session_start")
    val bannerAdId = Param<String>("banner_ad_id")
    val interstitialAdId = Param<String>("interstitial_ad_id")
    val nativeAdId = Param<String>("native_ad_id")
    val rewardedAdId = Param<String>("rewarded_ad_id")
    val exitBannerAdId = Param<String>("exit_banner_ad_id")
    val exitNativeAdId = Param<String>("exit_native_ad_id")
    val interstitialCapping = Param<Long>("interstitial_capping_seconds")
    val interstitialCappingType = Param<PeriodType>("interstitial_capping_type")
    val sessionCappingEnabled = Param<Boolean>("session_capping_enabled")
    val interstitialOnExit = Param<Boolean>("interstitial_on_exit")
    val secondCapping = Param<Long>("second_capping_seconds")
    val secondCappingType = Param<PeriodType>("second_capping_type")
    val termsUrl = Param<String>("terms_url")
    val privacyUrl = Param<String>("privacy_url")
    val oneTimeSku = Param<String>("onetime_offer")
    val oneTimeStrikeSku = Param<String>("onetime_offer_strikethrough")
    val mediation = Param<String>("ads_provider")
    val appLovinMrecId = Param<String>("applovin_mrec_id")
}
