/*
 * Mutable holder for an optional font style name, null by default.
 */
package com.dramevex.allwishes3dGif.ui.model

data class AssetFontsModel(
    var fontstyle: String? = null,
)
