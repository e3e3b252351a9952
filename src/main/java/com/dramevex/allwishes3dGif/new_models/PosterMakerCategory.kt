/*
 * Gson-parsed wrapper around a single list of card strings.
 */
package com.dramevex.allwishes3dGif.new_models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class PosterMakerCategory(
    @SerializedName("card")
    val card: List<String>
)
