/*
 * Pairs a fixed Int viewType with mutable text in myquotes. Neither field has a default, so both
 * must be given when the object is built.
 */
package com.dramevex.allwishes3dGif.ui.model

data class QuoteViewTypeModel(
    val viewType:Int,
    var myquotes:String
)
