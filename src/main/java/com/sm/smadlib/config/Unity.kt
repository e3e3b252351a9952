/*
 * An on/off flag plus a placement id, read by Gson.
 */
package com.sm.smadlib.config

import com.google.gson.annotations.SerializedName

data class Unity(
    @SerializedName("enabled") var enabled: Boolean,
    @SerializedName("placementId") var placementId: String
) {
}
