/*
 * Pages through saved GIF cards whose paths arrive in the launching intent, under a toolbar titled
 * as a preview; the list is handed straight to SaveGifCardPreviewAdapter.
 */
package com.dramevex.allwishes3dGif.ui.saved

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.sysatia.ui.SaveGifCardPreviewAdapter
import app.share.ShareUtils
import app.ui.ActivitySavePreviewBinding
import com.dramevex.allwishes3dGif.R

class SaveGifCardPreview : AppCompatActivity() {
    lateinit var binding: ActivitySavePreviewBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySavePreviewBinding.inflate(layoutInflater)
        setContentView(binding.root)

        ShareUtils.setupToolbar(
            this,
            binding.titleBar.titleToolbar,
            getString(R.string.preview)
        )

        // A missing "savedList" extra gives an empty pager instead of a crash, and a missing
        // "position" extra opens the first page.
        val fileList = intent.getStringArrayListExtra("savedList") ?: emptyList()
        val startPosition = intent.getIntExtra("position", 0)
        val adapter = SaveGifCardPreviewAdapter(fileList,this)
        binding.viewPager.adapter = adapter
        binding.viewPager.currentItem = startPosition
    }
}
