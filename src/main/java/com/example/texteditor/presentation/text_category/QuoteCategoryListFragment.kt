/*
 * Shows the quote category list and reacts when a category is picked. The view model comes from
 * the host activity, so it is shared with other fragments of that activity. When the view is
 * created, the fragment inflates its layout and shows a native banner ad if a handler exists. It
 * then observes category data for the lifetime of the view. On a click it builds the arguments
 * bundle and navigates only once the ad call reports completion.
 */
package com.example.texteditor.presentation.text_category

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.example.texteditor.databinding.TexteditorQuoteCategoryListFragmentBinding
import com.example.texteditor.presentation.text_category.QuotesCategoryListAdapter.QuotesCategoryListener
import com.dramevex.allwishes3dGif.R
import com.sm.newadlib.handlers.PlacementConfigHandler
import com.sm.newadlib.listeners.AdListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class QuoteCategoryListFragment : Fragment(), QuotesCategoryListener {
    /**
     * Set in onCreateView; reading it earlier throws.
     */
    lateinit var binding: TexteditorQuoteCategoryListFragmentBinding
    lateinit var quoteCategoryViewModel: QuoteCategoryViewModel
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.getString("name")
    }
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = TexteditorQuoteCategoryListFragmentBinding.bind(inflater.inflate(R.layout.texteditor_quote_category_list_fragment, container, false))
        quoteCategoryViewModel =
            ViewModelProvider(requireActivity()).get(QuoteCategoryViewModel::class.java)
        val activity = requireActivity()
        val adContainer = binding.adContainer.adContainer
        val bannerHandler = PlacementConfigHandler.nativeBannerHandler
        // Without a handler, the ad container keeps its layout size and content.
        if (bannerHandler != null) {
            adContainer.removeAllViews()
            val params = adContainer.layoutParams
            // getDimension gives pixels as a float; toInt truncates, so 49.7 becomes 49.
            params.width = adContainer.context.resources.getDimension(R.dimen.native_banner_width).toInt()
            params.height = adContainer.context.resources.getDimension(R.dimen.native_banner_height).toInt()
            adContainer.layoutParams = params
            CoroutineScope(Dispatchers.Main).launch {
                bannerHandler.showNativeBanner(activity, adContainer)
            }
        }
        // Observing is tied to viewLifecycleOwner, so the observer is removed when the view is
        // destroyed even though the fragment lives on.
        GlobalScope.launch(Dispatchers.Main) {
            quoteCategoryViewModel.getQuoteCategories().observe(
                viewLifecycleOwner,
                CategoryObserver(this@QuoteCategoryListFragment)
            )
        }
        binding.rv.setListener(this)
        return binding.root
    }
    override fun onCategoryClick(categoryName: String, position: Int, colorCode: Int) {
        val bundle = Bundle()
        bundle.putString("categoryName", categoryName)
        bundle.putBoolean("isEdit", true)
        // The receiving screen must read this exact key, "colodeCode", to get the color.
        bundle.putInt("colodeCode", colorCode)
        PlacementConfigHandler.showAd(requireActivity(), object : AdListener {
            // Navigation runs whatever isShown is, so the user moves on whether or not an ad
            // appeared.
            override fun onComplete(isShown: Boolean, adNetwork: String) {
                findNavController().navigate(R.id.action_quotecategory_to_quotesList, bundle)
            }
        })
    }
}
