/*
 * Immutable wrapper around one color integer, compared by value.
 */
package com.dramevex.allwishes3dGif.ui.model

data class ColorModel(
    val color: Int,
)
