/*
 * Shows quote strings passed through the intent as pages of a ViewPager, opening at the requested
 * page, under a toolbar titled "Quotes Preview" whose up arrow acts as back.
 */
package com.dramevex.allwishes3dGif.ui.activies

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.adapters.QuoteEditAdapter
import app.share.ShareUtils
import app.ui.FragmentGifCardPreviewBinding

class SmQuotePreviewActivity : AppCompatActivity() {
    private lateinit var binding: FragmentGifCardPreviewBinding
    private var position: Int = 0
    private var messages: ArrayList<String>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = FragmentGifCardPreviewBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The caller must supply "msgList"; without it, messages!! below throws.
        messages = intent.getStringArrayListExtra("msgList")

        position = intent.getIntExtra("position", 0)

        ShareUtils.setupToolbar(this, binding.header.titleToolbar, "Quotes Preview")

        val quoteEditAdapter = QuoteEditAdapter(this)
        val quotes = messages!!
        // Clearing first makes the adapter hold exactly these quotes.
        quoteEditAdapter.quoteList.clear()
        quoteEditAdapter.quoteList.addAll(quotes)
        quoteEditAdapter.notifyDataSetChanged()
        binding.viewPager.adapter = quoteEditAdapter
        // Set after the adapter is attached so the page exists; a missing "position" opens the
        // first quote.
        binding.viewPager.currentItem = position
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return super.onSupportNavigateUp()
    }
}
