/*
 * Holds three mutable strings, date, icon and name, each defaulting to an empty string rather than
 * null.
 */
package com.dramevex.allwishes3dGif.ui.model

data class GreetingCat(
    var date: String = "",
    var icon: String = "",
    var name: String = ""
)
