/*
 * Holds parsed sticker, frame, background texture and quote lists with identifiers.
 */
package com.example.texteditor.data.model

data class StickerFramesDTO(
    val frame: List<String>,
    val bg_texture: List<String>,
    val sm_id: Int,
    val sticker: List<String>,
    val quotes: List<String>,
    val ver: Int
)
