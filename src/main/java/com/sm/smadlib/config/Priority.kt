/*
 * Per-network integers read from the "priority" JSON object.
 */
package com.sm.smadlib.config

import com.google.gson.annotations.SerializedName

/**
 * Only admob and fan have entries.
 */
data class Priority(
    @SerializedName("admob") var admob: Int,
    @SerializedName("fan") var fan: Int
) {
}
