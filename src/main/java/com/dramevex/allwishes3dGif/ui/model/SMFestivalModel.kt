/*
 * Carries date, icon and name strings that default to empty, like GreetingCat. The @Keep
 * annotation tells the shrinker to keep this class.
 */
package com.dramevex.allwishes3dGif.ui.model

import androidx.annotation.Keep

@Keep
data class SMFestivalModel (
    var date: String = "",
    var icon: String = "",
    var name: String = ""
)
