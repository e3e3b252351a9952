/*
 * Has the same three fields as GreetingCat, but each is nullable and defaults to null instead of
 * an empty string.
 */
package com.dramevex.allwishes3dGif.ui.model

data class PosterMakerCat (
    var date: String? = null,
    var icon: String? = null,
    var name: String? = null
    )
