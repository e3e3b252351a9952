/*
 * Gson-parsed greeting entry that pairs an icon string with a name.
 */
package com.dramevex.allwishes3dGif.new_models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Greeting(
    @SerializedName("icon")
    val icon: String,
    @SerializedName("name")
    val name: String
)
