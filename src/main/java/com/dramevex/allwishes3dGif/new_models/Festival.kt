/*
 * Holds one festival's icon, name and date strings, which Gson reads from the JSON keys of the
 * same names.
 */
package com.dramevex.allwishes3dGif.new_models

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class Festival(
    @SerializedName("icon") val icon: String,
    @SerializedName("name") val name: String,
    @SerializedName("date") val date: String
)
