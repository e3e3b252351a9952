/*
 * Holds two required, mutable strings, catType and catName, with no defaults. The trailing comma
 * after catName is valid Kotlin.
 */
package com.dramevex.allwishes3dGif.ui.model

data class SearchModel(
    var catType:String,
    var catName:String,

    )
