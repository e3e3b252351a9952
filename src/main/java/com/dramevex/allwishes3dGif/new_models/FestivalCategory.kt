/*
 * Gson model implementing Category, where each of the six JSON keys maps to the string list of the
 * same name. @Keep stops shrinking from removing or renaming these members, so Gson's
 * reflection-based binding still finds them.
 */
package com.dramevex.allwishes3dGif.new_models

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class FestivalCategory(
    @SerializedName("gif") override val gif: List<String>,
    @SerializedName("quotes") override val quotes: List<String>,
    @SerializedName("sticker") override val sticker: List<String>,
    @SerializedName("wallpaper") override val wallpaper: List<String>,
    @SerializedName("frame") override val frame: List<String>,
    @SerializedName("card") override val card: List<String>
) : Category
