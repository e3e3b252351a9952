/*
 * Pairs two read-only, nullable bitmaps, withPhoto and withoutPhoto. As a plain class rather than
 * a data class, it compares by reference.
 */
package com.dramevex.allwishes3dGif.ui.model

import android.graphics.Bitmap

class PosterShareModel (
    val withPhoto:Bitmap ?= null,
    val withoutPhoto:Bitmap ?= null
)
