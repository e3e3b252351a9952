/*
 * Carries four non-null string lists named bg, frame, quotes and sticker, returned by
 * stickerFrameList.
 */
package com.dramevex.allwishes3dGif.ui.model

data class StickerFramesDTO(
    val bg: List<String>,
    val frame: List<String>,
    val quotes: List<String>,
    val sticker: List<String>,
)
