/*
 * Wraps one mutable Int, myimg, which has no default and must be passed when the object is built.
 */
package com.dramevex.allwishes3dGif.ui.model

data class ImageModel(

    var myimg:Int)
