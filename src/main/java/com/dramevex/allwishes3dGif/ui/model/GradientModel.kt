/*
 * Optional IntArray holder; data-class equality compares the array by reference.
 */
package com.dramevex.allwishes3dGif.ui.model

data class GradientModel(
    val gradlist: IntArray? = null,
)
