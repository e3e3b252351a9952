/*
 * Holds the in-house ads wall settings: a count, size and layout strings, and the Ads list Gson
 * fills from the "ads" array.
 */
package com.sm.smadlib.config

import com.google.gson.annotations.SerializedName

data class InHouseAdsWall(
    @SerializedName("adsCount")
    var adsCount: Int,
    @SerializedName("imageHeight")
    var imageHeight: String,
    @SerializedName("imageWeight")
    var imageWeight: String,
    @SerializedName("layoutout")
    var layoutout: String,
    @SerializedName("ads")
    var ads: List<Ads>
)
