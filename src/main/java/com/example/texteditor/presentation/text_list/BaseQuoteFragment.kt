package com.example.texteditor.presentation.text_list

import android.app.Activity
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.sm.smadlib.handlers.NativeBannerAdsHandler
import com.sm.smadlib.networks.PlacementConfig

/**
 * Base of the quote list screen: shows the list view model's quotes, and loads the native ad.
 */
abstract class BaseQuoteFragment : Fragment() {
    // Same store and key as the screen's own viewModels(), so the same instance.
    private val quoteListViewModel by viewModels<QuoteListViewModel>()

    suspend fun collectQuoteList() {
        quoteListViewModel.state.collect { state ->
            (this as TextEditorQuoteListFragment).binding.recyclerview.setList(state.quotes)
        }
    }

    fun loadNativeAd(placementConfig: PlacementConfig, activity: Activity, container: LinearLayout) {
        NativeBannerAdsHandler(placementConfig).showNativeBanner(activity, container)
    }
}
