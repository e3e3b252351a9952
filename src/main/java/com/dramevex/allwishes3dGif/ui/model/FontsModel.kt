/*
 * Mutable holder for an optional integer font style, null by default.
 */
package com.dramevex.allwishes3dGif.ui.model

data class FontsModel(
    var fontstyle: Int? = null,
)
