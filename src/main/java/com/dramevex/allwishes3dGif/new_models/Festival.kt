package com.dramevex.allwishes3dGif.new_models

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName as JsonKey

/**
 * The date stays a raw String and is not parsed here.
 */
@Keep
data class Festival(
    @JsonKey("icon") val icon: String,
    @JsonKey("name") val name: String,
    @JsonKey("date") val date: String
)
