/*
 * Declares one suspending lookup of sticker-frame data, whose result may be null.
 */
package com.dramevex.allwishes3dGif.ui.model

interface StickerFrameRepository {
    suspend fun stickerFrameList(): StickerFramesDTO?
}
