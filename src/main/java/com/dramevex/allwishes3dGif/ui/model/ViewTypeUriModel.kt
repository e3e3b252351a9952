/*
 * Mirrors ViewTypeModel without background, holding the profile as a Uri instead of a Bitmap, and
 * lacks @Keep.
 */
package com.dramevex.allwishes3dGif.ui.model

import android.net.Uri

data class ViewTypeUriModel(
    val viewType: Int,
    val u_name: String?,
    val u_comp_name: String?,
    val u_mob: String?,
    val u_web_name: String?,
    val u_profile: Uri?,
)
