/*
 * Native ad settings that Gson fills from JSON, matching each @SerializedName key to its property.
 */
package com.sm.smadlib.config

import com.google.gson.annotations.SerializedName

/**
 * All properties are var, so they can still be changed after parsing.
 */
data class Native(
    @SerializedName("priority") var priority: Priority,
    @SerializedName("frequence") var frequence: Int,
    @SerializedName("admob") var admob: Admob,
    @SerializedName("fan") var fan: Fan,
    @SerializedName("applovin") var applovin: Applovin,
    @SerializedName("inHouseAds") var inHouseAds: InHouseAds
) {
}
