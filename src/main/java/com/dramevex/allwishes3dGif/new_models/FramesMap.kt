package com.dramevex.allwishes3dGif.new_models

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName as JsonKey

@Keep
data class FramesMap(
    @JsonKey("frame") val frame: Map<String, FrameCategory>
)
