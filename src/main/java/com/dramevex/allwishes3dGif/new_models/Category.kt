/*
 * Declares six string-list sections of content that a category exposes, implemented by
 * FestivalCategory.
 */
package com.dramevex.allwishes3dGif.new_models

import androidx.annotation.Keep

@Keep
interface Category {
    val gif: List<String>
    val quotes: List<String>
    val sticker: List<String>
    val wallpaper: List<String>
    val frame: List<String>
    val card: List<String>
}
