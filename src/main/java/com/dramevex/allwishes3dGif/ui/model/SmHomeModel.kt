/*
 * Bundles four nullable lists for a home screen, each defaulting to null; @Keep stops code
 * shrinking from removing or renaming the class.
 */
package com.dramevex.allwishes3dGif.ui.model

import androidx.annotation.Keep
import java.util.ArrayList

@Keep
data class SmHomeModel(
    var festivals: ArrayList<SMFestivalModel>? = null,
    var Greetings: ArrayList<GreetingCat>? = null,
    var PosterMaker: ArrayList<PosterMakerCat>? = null,
    var frameWatchAdd: ArrayList<FrameWatchAddModel>? = null,
)
