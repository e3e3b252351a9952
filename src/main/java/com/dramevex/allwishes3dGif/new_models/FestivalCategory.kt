package com.dramevex.allwishes3dGif.new_models

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName as JsonKey

@Keep
data class FestivalCategory(
    @JsonKey("gif") override val gif: List<String>,
    @JsonKey("quotes") override val quotes: List<String>,
    @JsonKey("sticker") override val sticker: List<String>,
    @JsonKey("wallpaper") override val wallpaper: List<String>,
    @JsonKey("frame") override val frame: List<String>,
    @JsonKey("card") override val card: List<String>
) : Category
