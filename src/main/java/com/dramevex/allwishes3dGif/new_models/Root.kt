/*
 * Top-level Gson target where each capitalized JSON key maps to a list of entries, so one parse
 * builds the whole tree.
 */
package com.dramevex.allwishes3dGif.new_models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * The PosterMaker key yields PostCard items, not PosterMakerCategory.
 */
@Keep
data class Root(
    @SerializedName("Greeting")
    val greeting: List<Greeting>,
    @SerializedName("PosterMaker")
    val posterMaker: List<PostCard>,
    @SerializedName("Festival")
    val festival: List<Festival>,
    @SerializedName("Frame")
    val frame: List<Frame>
)
