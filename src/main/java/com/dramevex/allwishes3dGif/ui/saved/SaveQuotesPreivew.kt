/*
 * Shows saved quotes in a swipeable pager: the list that listFilesIn returns for "SAVEQUOTES"
 * fills a SavedQuotesAdapter, and the pager opens at the intent's "position" extra.
 */
package com.dramevex.allwishes3dGif.ui.saved

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.saved.SavedQuotesAdapter
import app.share.ShareUtils
import app.share.ShareHelper.listFilesIn
import app.ui.ActivitySavePreviewBinding
import com.dramevex.allwishes3dGif.R

class SaveQuotesPreivew : AppCompatActivity() {
    lateinit var binding: ActivitySavePreviewBinding
    lateinit var quotessavelist: List<String>
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySavePreviewBinding.inflate(layoutInflater)
        setContentView(binding.root)

        ShareUtils.setupToolbar(
            this,
            binding.titleBar.titleToolbar,
            getString(R.string.preview)
        )

        this.quotessavelist= mutableListOf()
        this.quotessavelist= listFilesIn(this, "SAVEQUOTES")

        val fileList = intent.getStringArrayListExtra("quotesList") ?: emptyList()
        // This defaults to the first page; because the pages come from the "SAVEQUOTES" listing,
        // the launcher must compute the index against that same order.
        val startPosition = intent.getIntExtra("position", 0)
        val adapter = SavedQuotesAdapter(this)
        adapter.items.clear()
        adapter.items.addAll(quotessavelist)
        adapter.notifyDataSetChanged()
        binding.viewPager.adapter = adapter
        binding.viewPager.currentItem = startPosition
    }
}
