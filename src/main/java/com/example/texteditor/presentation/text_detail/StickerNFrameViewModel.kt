/*
 * Gives sticker and frame data to the UI as a flow that emits a loading state and then the
 * repository's result.
 */
package com.example.texteditor.presentation.text_detail

import androidx.lifecycle.ViewModel
import com.example.texteditor.data.model.StickerFramesDTO
import com.example.texteditor.domain.repository.StickerFrameRepository
import com.example.texteditor.util.Resource
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.flow

@HiltViewModel
class StickerNFrameViewModel @Inject constructor(
    private val stickerFrameRepository: StickerFrameRepository
) : ViewModel() {

    /**
     * The flow is cold, so each collection calls fetch again. If fetch throws, the exception
     * reaches the collector and no Success is emitted.
     */
    suspend fun getStickerNFrame() = flow<Resource<StickerFramesDTO>> {
        emit(Resource.Loading(true))
        stickerFrameRepository.fetch().let {
            emit(Resource.Success(it))
        }
    }
}
