/*
 * Holds an enabled flag plus image and click URL strings, filled by Gson from the config JSON.
 */
package com.sm.smadlib.config

import com.google.gson.annotations.SerializedName

data class InHouseAds(
    @SerializedName("enabled")
    var enabled: Boolean,
    @SerializedName("imageURL")
    var imageURL: String,
    @SerializedName("clickURL")
    var clickURL: String
)
