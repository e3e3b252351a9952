/*
 * Pairs an integer view type with nullable u_ string fields, a profile Bitmap and a background
 * string; @Keep protects it from shrinking.
 */
package com.dramevex.allwishes3dGif.ui.model

import android.graphics.Bitmap
import androidx.annotation.Keep

@Keep
data class ViewTypeModel(
    val viewType: Int,
    val u_name: String?,
    val u_comp_name: String?,
    val u_mob: String?,
    val u_web_name: String?,
    val u_profile: Bitmap?,
    val background: String?
)
