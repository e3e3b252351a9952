package com.talvinex.frames.frames

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import com.google.android.gms.tasks.Tasks
import com.google.firebase.storage.FirebaseStorage
import kotlinx.coroutines.Dispatchers

/**
 * The frame categories: the folders under "frames" in Firebase Storage, each with its pictures.
 * A failed listing gives an empty list.
 */
class FrameViewModel : ViewModel() {

    fun loadFrames(): LiveData<List<FramesListFragment.FrameName>> = liveData(Dispatchers.IO) {
        val frames = try {
            val folders = Tasks.await(FirebaseStorage.getInstance().reference.child("frames").listAll()).prefixes
            folders.map { FramesListFragment.FrameName(it.name, Tasks.await(it.listAll()).items) }
        } catch (e: Exception) {
            e.printStackTrace()
            emptyList()
        }
        emit(frames)
    }
}
