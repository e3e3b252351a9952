/*
 * Mutable holder of an optional position and date string, marked @Keep.
 */
package com.dramevex.allwishes3dGif.ui.model

import androidx.annotation.Keep

@Keep
data class AdsModel(
    var position: Int? = null,
    var date: String = "",
)
