/*
 * Gson-parsed personalization lists whose JSON keys are capitalized ("Frames", "Sticker", "BG")
 * and must match exactly.
 */
package com.dramevex.allwishes3dGif.new_models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Personalize(
    @SerializedName("Frames")
    val frames: List<String>,
    @SerializedName("Sticker")
    val sticker: List<String>,
    @SerializedName("BG")
    val bg: List<String>
)
