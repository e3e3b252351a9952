/*
 * Gson-parsed greeting content, with one string list per JSON key, exposed through the Category
 * interface it implements.
 */
package com.dramevex.allwishes3dGif.new_models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Each override fills a Category property, so code typed as Category reads these lists directly.
 */
@Keep
data class GreetingCategory(
    @SerializedName("gif")
    override val gif: List<String>,

    @SerializedName("quotes")
    override val quotes: List<String>,

    @SerializedName("sticker")
    override val sticker: List<String>,

    @SerializedName("wallpaper")
    override val wallpaper: List<String>,

    @SerializedName("frame")
    override val frame: List<String>,

    @SerializedName("card")
    override val card: List<String>

) : Category
