/*
 * Gson model that holds only the quotes string list, read from the quotes key.
 */
package com.dramevex.allwishes3dGif.new_models

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class FrameCategory(
    @SerializedName("quotes") val quotes: List<String>
)
