/*
 * Shows saved frames as swipeable pages: onCreate sets up the toolbar, fills a SavedAdapter with
 * the list that listFilesIn returns for "FRAMESAVE", and opens the pager at startPosition.
 */
package com.dramevex.allwishes3dGif.ui.saved

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.saved.SavedAdapter
import app.share.ShareUtils
import app.share.ShareHelper.listFilesIn
import app.ui.ActivitySavePreviewBinding
import com.dramevex.allwishes3dGif.R

class SaveFramePreView : AppCompatActivity() {
    lateinit var binding: ActivitySavePreviewBinding
    lateinit var framelist: List<String>

    companion object {
        // Shared by all instances and read only in onCreate, so callers must set it before
        // starting this activity; it keeps its last value for later launches unless reassigned.
        var startPosition: Int = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySavePreviewBinding.inflate(layoutInflater)
        setContentView(binding.root)

        ShareUtils.setupToolbar(
            this,
            binding.titleBar.titleToolbar,
            getString(R.string.preview)
        )

        framelist = ArrayList()
        framelist = listFilesIn(this, "FRAMESAVE")

        val adapter = SavedAdapter(this)
        adapter.items.clear()
        adapter.items.addAll(framelist)
        adapter.notifyDataSetChanged()
        binding.viewPager.adapter = adapter


        binding.viewPager.currentItem = startPosition
    }
}
