/*
 * Shows a grid of six cards under a toolbar. Each card, and the toolbar's navigation icon, gets
 * its own click listener object from app.adapters, built with this activity. All the work behind
 * the cards happens in those listeners.
 */
package com.dramevex.allwishes3dGif.ui.activies

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.ui.CardGridBinding
import app.adapters.BackNavigationListener
import app.adapters.FrameClickListener
import app.adapters.FestivalGifClickListener
import app.adapters.QuotesClickListener
import app.adapters.ThemeClickListener
import app.adapters.WallpaperClickListener
import app.adapters.WishClickListener
import com.dramevex.allwishes3dGif.R

class FestivalActivity : AppCompatActivity() {
    lateinit var binding: CardGridBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding has to be inflated before setContentView and before any access to the
        // lateinit field, which would otherwise throw.
        binding = CardGridBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Set up the toolbar
        setSupportActionBar(binding.includedContent.titleToolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        binding.includedContent.titleText.setText(R.string.app_name)
        // The back arrow goes through BackNavigationListener instead of an onSupportNavigateUp
        // override, so up navigation depends on what that listener does.
        binding.includedContent.titleToolbar.setNavigationOnClickListener(BackNavigationListener(this, 0))
        // themeCard takes ThemeClickListener, the only listener built without the extra 0
        // argument.
        binding.wishCard.setOnClickListener(WishClickListener(this, 0))
        binding.themeCard.setOnClickListener(ThemeClickListener(this))
        binding.gifCard.setOnClickListener(FestivalGifClickListener(this, 0))
        binding.frameCard.setOnClickListener(FrameClickListener(this, 0))
        binding.quotesCard.setOnClickListener(QuotesClickListener(this, 0))
        binding.wallpaperCard.setOnClickListener(WallpaperClickListener(this, 0))


    }
}
