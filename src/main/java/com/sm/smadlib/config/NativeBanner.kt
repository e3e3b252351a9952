/*
 * Native banner settings, read by Gson from JSON under the same keys as Native.
 */
package com.sm.smadlib.config

import com.google.gson.annotations.SerializedName

/**
 * Gson matches by key, so property order here need not follow Native.
 */
data class NativeBanner(
    @SerializedName("priority") var priority: Priority,
    @SerializedName("frequence") var frequence: Int,
    @SerializedName("admob") var admob: Admob,
    @SerializedName("applovin") var applovin: Applovin,
    @SerializedName("fan") var fan: Fan,
    @SerializedName("inHouseAds") var inHouseAds: InHouseAds
) {

}
