/*
 * Holds the interstitial part of the ads configuration. It uses the same fields and JSON keys as
 * Banner, so Gson fills both from objects of the same shape.
 */
package com.sm.smadlib.config

import com.google.gson.annotations.SerializedName

data class InterstitialAds(
    @SerializedName("priority")
    var priority: Priority,
    @SerializedName("frequence")
    var frequence: Int,
    @SerializedName("admob")
    var admob: Admob,
    @SerializedName("fan")
    var fan: Fan,
    @SerializedName("applovin")
    var applovin: Applovin,
    @SerializedName("unity")
    var unity: Unity,
    @SerializedName("inHouseAds")
    var inHouseAds: InHouseAds
)
