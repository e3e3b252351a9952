/*
 * Maps each key of the JSON frame object to its FrameCategory through Gson.
 */
package com.dramevex.allwishes3dGif.new_models

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class FramesMap(
    @SerializedName("frame") val frame: Map<String, FrameCategory>
)
