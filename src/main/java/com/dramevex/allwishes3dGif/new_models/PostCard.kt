/*
 * Gson-parsed poster entry with an icon and a name; Root fills its PosterMaker list with these.
 */
package com.dramevex.allwishes3dGif.new_models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class PostCard(
    @SerializedName("icon")
    val icon: String,
    @SerializedName("name")
    val name: String
)
