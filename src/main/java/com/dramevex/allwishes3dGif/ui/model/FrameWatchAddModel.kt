/*
 * Mutable @Keep record of an optional flag plus date, icon, name strings.
 */
package com.dramevex.allwishes3dGif.ui.model

import androidx.annotation.Keep

@Keep
data class FrameWatchAddModel(
    var boolean: Boolean? = null,
    var date: String = "",
    var icon: String = "",
    var name: String = "",
)
