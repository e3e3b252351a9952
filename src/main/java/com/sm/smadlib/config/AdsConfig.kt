/*
 * Gson data classes for the ad config. The root holds one nullable section per ad type, so a key
 * missing from the JSON leaves that section null.
 */
package com.sm.smadlib.config

import com.google.gson.annotations.SerializedName

/**
 * Root of the bundled assets/adsConfig.json read by Config.getAdConfig.
 */
data class AdsConfig(
    @SerializedName("banner") var banner: Banner?,
    @SerializedName("interstitialAds") var interstitialAds: InterstitialAds?,
    @SerializedName("native") var native: Native?,
    @SerializedName("nativeBanner") var nativeBanner: NativeBanner?,
    @SerializedName("inHouseAdsWall") var inHouseAdsWall: InHouseAdsWall?
)

/**
 * Admob, Fan and Applovin share one shape: an on/off switch and the placement id that network
 * uses.
 */
data class Admob(
    @SerializedName("enabled") var enabled: Boolean,
    @SerializedName("placementId") var placementId: String
)

data class Fan(
    @SerializedName("enabled") var enabled: Boolean,
    @SerializedName("placementId") var placementId: String
)

data class Applovin(
    @SerializedName("enabled") var enabled: Boolean,
    @SerializedName("placementId") var placementId: String
)

/**
 * One in-house ad: the picture's address and where a click on it leads.
 */
data class Ads(
    @SerializedName("imageURL") var imageURL: String,
    @SerializedName("clickURL") var clickURL: String
)
