package com.dramevex.allwishes3dGif.ui.model

/**
 * myimg has no default, so every instance must be given one.
 */
data class MyTestingModel2(

    var myimg:Int)
