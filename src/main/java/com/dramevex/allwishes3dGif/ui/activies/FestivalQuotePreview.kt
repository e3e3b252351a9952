/*
 * Shows festival quotes one per page in a swipeable ViewPager2, opened at a chosen quote. onCreate
 * checks for the banner, binds the included toolbar and the pager, and copies the "quotesList"
 * extra into QuotesAdapter's items. It then attaches the adapter and moves to the "position"
 * extra. Up navigation is handled as a back press.
 */
package com.dramevex.allwishes3dGif.ui.activies

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.widget.ViewPager2
import app.adapters.QuotesAdapter
import app.share.ShareUtils
import app.ui.PagerBinding
import app.ui.ToolbarTitleBinding
import com.dramevex.allwishes3dGif.R
import com.zipoapps.ads.PhShimmerBannerAdView

class FestivalQuotePreview : AppCompatActivity() {
    private lateinit var binding: PagerBinding
    @SuppressLint("SuspiciousIndentation")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Bind the layout's views; the first missing one is reported by its resource name
        val view = layoutInflater.inflate(R.layout.activity_festival_quote_preview, null, false)
        // The banner is checked for presence only; id moves on to the included toolbar after it is
        // found.
        var id = R.id.festquotsbotadds
        if (ViewBindings.findChildViewById<PhShimmerBannerAdView>(view, R.id.festquotsbotadds) != null) {
            id = R.id.includefestquotesid
            val includedView = ViewBindings.findChildViewById<View>(view, R.id.includefestquotesid)
            if (includedView != null) {
                val toolbarBinding = ToolbarTitleBinding.bind(includedView)
                val viewPager = ViewBindings.findChildViewById<ViewPager2>(view, R.id.vp_quotesfestpreivewid)
                if (viewPager != null) {
                    val rootLayout = view as ConstraintLayout
                    binding = PagerBinding(rootLayout, viewPager, toolbarBinding)
                    setContentView(rootLayout)


                    ShareUtils.setupToolbar(
                        this,
                        binding.included.titleToolbar,
                        getString(R.string.preview)
                    )

                    val quotesList = intent.getStringArrayListExtra("quotesList") ?: emptyList()
                    val position = intent.getIntExtra("position", 0)

                    val adapter = QuotesAdapter(this)
                    // Clearing first makes the adapter hold exactly the intent's list. A missing
                    // extra leaves it empty.
                    adapter.items.clear()
                    adapter.items.addAll(quotesList)
                    adapter.notifyDataSetChanged()
                    binding.viewPager.adapter = adapter

                    // ViewPager2 clamps the index to the item range, so a position past the end
                    // lands on the last quote. With no quotes the call does nothing.
                    binding.viewPager.setCurrentItem(position)
                    return
                }
                id = R.id.vp_quotesfestpreivewid
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }
    override fun onSupportNavigateUp(): Boolean {
        // The back press finishes the activity in the usual case, and the result of super's
        // handling is returned.
        onBackPressed()
        return super.onSupportNavigateUp()
    }
}
