/*
 * Holds one frame's icon and name strings, which Gson reads from the keys of the same names.
 */
package com.dramevex.allwishes3dGif.new_models

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class Frame(
    @SerializedName("icon") val icon: String,
    @SerializedName("name") val name: String
)
