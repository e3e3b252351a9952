/*
 * Builds a five-tab screen of saved content: tabs are added first so their count can size a
 * TabPagerAdapter, the tab strip is then bound to the view pager, and each tab finally gets a
 * custom icon-and-label view. The order matters because binding the pager rebuilds the tabs, which
 * would discard anything set on them earlier.
 */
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
            binding.titleBar.titleToolbar,
            getString(R.string.app_name)
        )

        // These tabs exist only so tabCount reads 5 when the adapter is built; setupWithViewPager
        // later replaces them with tabs generated from the adapter.
        binding.tabLayout.addTab(binding.tabLayout.newTab())
        binding.tabLayout.addTab(binding.tabLayout.newTab())
        binding.tabLayout.addTab(binding.tabLayout.newTab())
        binding.tabLayout.addTab(binding.tabLayout.newTab())
        binding.tabLayout.addTab(binding.tabLayout.newTab())

        binding.tabLayout.tabGravity = TabLayout.GRAVITY_FILL

        val adapter = TabPagerAdapter(
            this,
            supportFragmentManager,
            binding.tabLayout.tabCount,
        )


        binding.viewPager.adapter = adapter

        // This removes the existing tabs and recreates them from the adapter's pages, so custom
        // views are attached only after this call.
        binding.tabLayout.setupWithViewPager(binding.viewPager)

        // Inflating with a null parent means layout parameters from the root of custom_tab are not
        // applied; the cast requires that root to be a TextView.
        var tabView = LayoutInflater.from(this)
            .inflate(R.layout.custom_tab, null) as TextView
        tabView.text = "GIF"
        tabView.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.tabicongif, 0, 0)
        // getTabAt returns null past the last tab, so each !! throws if the adapter supplies fewer
        // pages than the index used.
        binding.tabLayout.getTabAt(0)!!.customView = tabView
        // The padding is in pixels and separates the top icon from the label.
        tabView.compoundDrawablePadding = 5

        tabView = LayoutInflater.from(this)
            .inflate(R.layout.custom_tab, null) as TextView
        tabView.text = "Cards"
        tabView.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.tabiconimage, 0, 0)
        binding.tabLayout.getTabAt(1)!!.customView = tabView
        tabView.compoundDrawablePadding = 5

        tabView = LayoutInflater.from(this)
            .inflate(R.layout.custom_tab, null) as TextView
        tabView.text = "Quotes"
        tabView.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.tabiconquote, 0, 0)
        binding.tabLayout.getTabAt(2)!!.customView = tabView
        tabView.compoundDrawablePadding = 5

        tabView = LayoutInflater.from(this)
            .inflate(R.layout.custom_tab, null) as TextView
        tabView.text = "Frames"
        tabView.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.framesiconid, 0, 0)
        binding.tabLayout.getTabAt(3)!!.customView = tabView
        tabView.compoundDrawablePadding = 5

        tabView = LayoutInflater.from(this)
            .inflate(R.layout.custom_tab, null) as TextView
        tabView.text = "Sticker"
        tabView.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.stickerbtnid, 0, 0)
        binding.tabLayout.getTabAt(4)!!.customView = tabView
        tabView.compoundDrawablePadding = 5

    }
}
