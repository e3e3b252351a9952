/*
 * Data-layer contract that loads the sticker frames as one DTO, from a coroutine.
 */
package com.example.texteditor.domain.repository

import com.example.texteditor.data.model.StickerFramesDTO

interface StickerFrameRepository {
    suspend fun fetch(): StickerFramesDTO
}
