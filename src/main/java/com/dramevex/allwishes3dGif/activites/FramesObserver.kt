package com.dramevex.allwishes3dGif.activites

import android.view.View
import androidx.lifecycle.Observer
import com.talvinex.frames.frames.FramesListFragment

/**
 * Shows the loaded frame categories in the frames list and hides its progress bar.
 */
class FramesObserver(private val fragment: FramesListFragment) : Observer<List<FramesListFragment.FrameName>> {
    override fun onChanged(value: List<FramesListFragment.FrameName>) {
        fragment.getFrameAdapter().setList(value)
        fragment.binding.pb.visibility = View.GONE
    }
}
