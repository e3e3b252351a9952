/*
 * Shows GIF cards in a swipeable full-screen pager, opened at a chosen card. onCreate checks for
 * the banner, binds the toolbar and ViewPager2, and reads the URL list, start index and comparison
 * string from the intent. It then gives these to GifCardAdapter and moves to the start index. The
 * toolbar's back arrow goes through the back-press dispatcher.
 */
package com.dramevex.allwishes3dGif.ui.activies

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.widget.ViewPager2
import app.adapters.GifCardAdapter
import app.share.ShareUtils
import app.ui.ToolbarTitleBinding
import app.ui.ViewPagerContentBinding
import com.dramevex.allwishes3dGif.R
import com.zipoapps.ads.PhShimmerBannerAdView

class FestivalGifCardPreview : AppCompatActivity() {
    private var comparison: String? = null
    private var startPosition: Int=0
    private var storageList:List<String> = emptyList()
    lateinit var binding: ViewPagerContentBinding

    private companion object {
        /**
         * Used as the start index when the intent carries no "position" extra.
         */
        const val DEFAULT_INDEX = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Bind the layout's views; the first missing one is reported by its resource name
        val view = layoutInflater.inflate(R.layout.fragment_gif_card_preview, null, false)
        // The banner view is only checked for presence and is not kept in the binding.
        var id = R.id.festgifcardbotadds
        if (ViewBindings.findChildViewById<PhShimmerBannerAdView>(view, R.id.festgifcardbotadds) != null) {
            val rootLayout = view as ConstraintLayout
            val toolbarView = ViewBindings.findChildViewById<View>(view, R.id.previewtoolbarid)
            if (toolbarView != null) {
                val toolbarBinding = ToolbarTitleBinding.bind(toolbarView)
                val viewPager = ViewBindings.findChildViewById<ViewPager2>(view, R.id.vp_gif)
                if (viewPager != null) {
                    binding = ViewPagerContentBinding(rootLayout, toolbarBinding, viewPager)
                    setContentView(binding.root)

                    // Missing extras fall back to an empty list and an empty string, so the
                    // adapter is still built with non-null values.
                    storageList = intent.getStringArrayListExtra("storageList") ?: emptyList()
                    startPosition = intent.getIntExtra("position", DEFAULT_INDEX)
                    comparison = intent.getStringExtra("comparison") ?: ""

                    ShareUtils.setupToolbar(this, binding.titleBar.titleToolbar, getString(R.string.preview))

                    binding.titleBar.titleToolbar.setNavigationOnClickListener {
                        onBackPressedDispatcher.onBackPressed()
                    }

                    // Because of the fallback above, comparison is not null at this point and this
                    // block runs.
                    comparison?.let {
                        binding.viewPager.adapter = GifCardAdapter(storageList, this, it)
                        // The index is set after the adapter is attached, because ViewPager2
                        // ignores setCurrentItem while it has no adapter or no items.
                        binding.viewPager.setCurrentItem(startPosition)
                    }
                    return
                }
                // Reached when the toolbar was found but the pager was not.
                id = R.id.vp_gif
            } else {
                id = R.id.previewtoolbarid
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }
}
