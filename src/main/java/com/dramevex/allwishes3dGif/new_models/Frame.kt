package com.dramevex.allwishes3dGif.new_models

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName as JsonKey

/**
 * Same icon and name fields as Festival, without a date.
 */
@Keep
data class Frame(
    @JsonKey("icon") val icon: String,
    @JsonKey("name") val name: String
)
