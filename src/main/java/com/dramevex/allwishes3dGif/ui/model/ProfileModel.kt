/*
 * Holds one read-only, nullable bitmap, profilePic, which defaults to null, so the model can be
 * built with no image.
 */
package com.dramevex.allwishes3dGif.ui.model

import android.graphics.Bitmap

data class ProfileModel (
    val profilePic:Bitmap ?= null
)
