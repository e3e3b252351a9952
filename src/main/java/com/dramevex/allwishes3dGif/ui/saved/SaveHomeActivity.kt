package com.dramevex.allwishes3dGif.ui.saved

import android.os.Bundle
import android.view.LayoutInflater
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.adapters.TabPagerAdapter
import app.share.ShareUtils
import app.ui.TabPagerBinding
import com.google.android.material.tabs.TabLayout
import com.dramevex.allwishes3dGif.R

class SaveHomeActivity : AppCompatActivity() {
    lateinit var binding: TabPagerBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = TabPagerBinding.inflate(layoutInflater)
        setContentView((binding.root))

        ShareUtils.setupToolbar(
            this,
            binding.bannerContainer.titleToolbar,
            getString(R.string.app_name)
        )

        binding.tabLayout.addTab(binding.tabLayout.newTab())
        binding.tabLayout.addTab(binding.tabLayout.newTab())
        binding.tabLayout.addTab(binding.tabLayout.newTab())
        binding.tabLayout.addTab(binding.tabLayout.newTab())
        binding.tabLayout.addTab(binding.tabLayout.newTab())

        binding.tabLayout.tabGravity = TabLayout.GRAVITY_FILL

        // The tab count is read here, so all five addTab calls must come before it.
        val adapter = TabPagerAdapter(
            this,
            supportFragmentManager,
            binding.tabLayout.tabCount,
        )


        binding.viewPager.adapter = adapter

        // setupWithViewPager rebuilds the tabs from the adapter's pages, so custom views must be
        // assigned after this call or they are discarded.
        binding.tabLayout.setupWithViewPager(binding.viewPager)

        var tabi = LayoutInflater.from(this)
            .inflate(R.layout.custom_tab, null) as TextView
        tabi.text = "GIF"
        tabi.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.tabicongif, 0, 0)
        // getTabAt returns null when fewer tabs exist, so this throws unless the adapter reports
        // at least five pages.
        binding.tabLayout.getTabAt(0)!!.customView = tabi
        // This padding is in pixels, so its visual size varies with screen density.
        tabi.compoundDrawablePadding = 5

        tabi = LayoutInflater.from(this)
            .inflate(R.layout.custom_tab, null) as TextView
        tabi.text = "Cards"
        tabi.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.tabiconimage, 0, 0)
        binding.tabLayout.getTabAt(1)!!.customView = tabi
        tabi.compoundDrawablePadding = 5

        tabi = LayoutInflater.from(this)
            .inflate(R.layout.custom_tab, null) as TextView
        tabi.text = "Quotes"
        tabi.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.tabiconquote, 0, 0)
        binding.tabLayout.getTabAt(2)!!.customView = tabi
        tabi.compoundDrawablePadding = 5

        tabi = LayoutInflater.from(this)
            .inflate(R.layout.custom_tab, null) as TextView
        tabi.text = "Frames"
        tabi.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.framesiconid, 0, 0)
        binding.tabLayout.getTabAt(3)!!.customView = tabi
        tabi.compoundDrawablePadding = 5

        tabi = LayoutInflater.from(this)
            .inflate(R.layout.custom_tab, null) as TextView
        tabi.text = "Sticker"
        tabi.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.stickerbtnid, 0, 0)
        binding.tabLayout.getTabAt(4)!!.customView = tabi
        tabi.compoundDrawablePadding = 5

    }
}
