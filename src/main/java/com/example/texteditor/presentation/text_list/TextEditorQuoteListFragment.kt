/*
 * Lists the quotes of one category, read from the path "<category>/quotes". When an ad placement
 * config is present, it also fills an ad container with a native ad. The adapter reports quote
 * clicks back to this fragment, which forwards them to the view model and, in edit mode, shows an
 * ad first.
 */
package com.example.texteditor.presentation.text_list

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.example.texteditor.TextEditorMainActivity
import com.example.texteditor.databinding.TextEditorQuoteListBinding
import com.example.texteditor.presentation.text_detail.TextEditorSharedViewModel
import com.dramevex.allwishes3dGif.R
import com.sm.newadlib.handlers.PlacementConfigHandler
import com.sm.newadlib.listeners.AdListener
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@AndroidEntryPoint
class TextEditorQuoteListFragment : BaseQuoteFragment() , QuotesListAdapter.ClickListener {
    private val viewModel by viewModels<QuoteListViewModel>()

    lateinit var binding: TextEditorQuoteListBinding
    /**
     * These defaults apply only when the fragment has no arguments, because onCreate replaces all
     * three fields otherwise.
     */
    var categoryName: String = "Love"
    var colorCode: Int = Color.parseColor("#b280fd")
    var isEdit: Boolean = false
    lateinit var textEditorMainActivity: TextEditorMainActivity
    lateinit var sharedViewModel: TextEditorSharedViewModel

    /**
     * This runs after onCreate, so the path uses the category from the arguments. For example,
     * category "Love" gives "Love/quotes".
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Collects while the view lives; a new view collects anew.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
            collectQuoteList()
        }
        val filePath = "$categoryName/quotes"

        println("Open Quotes 6 filePath $filePath")
        viewModel.fetchQuotes(filePath)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When arguments exist, a missing category becomes the text "null", and missing boolean or
        // int keys read as false and 0. The color key is read as "colodeCode".
        arguments?.let { bundle ->
            categoryName = bundle.getString("categoryName").toString()
            isEdit = bundle.getBoolean("isEdit")
            colorCode = bundle.getInt("colodeCode")
        }
        println("Open Quotes 4 category $categoryName")

        // The view model is scoped to the activity, so other fragments of the same activity get
        // this same instance.
        sharedViewModel = ViewModelProvider(requireActivity()).get(TextEditorSharedViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

            binding = TextEditorQuoteListBinding.inflate(inflater, container, false)
            // This fragment receives the list's clicks through onViewClicked.
            binding.recyclerview.setListener(this)

            binding.recyclerview.mAdapter.setColorCode(colorCode)

            val activity = requireActivity()
            // Without a placement config the container is left as laid out and no ad is requested.
            if (PlacementConfigHandler.placementConfig != null) {
                var adContainer = binding.adContainer.adContainer

                // Any views already in the container are cleared before a new ad is placed.
                adContainer.removeAllViews()

                // Size the container to the native banner dimensions before loading the ad
                val layoutParams = adContainer.layoutParams
                layoutParams.width = adContainer.context.resources.getDimension(R.dimen.native_banner_width).toInt()
                layoutParams.height = adContainer.context.resources.getDimension(R.dimen.native_banner_height).toInt()
                adContainer.layoutParams = layoutParams

                // The ad is loaded on the main thread because it is placed into the container
                // view, and only while that view lives.
                viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
                    loadNativeAd(PlacementConfigHandler.placementConfig!!, activity, adContainer)
                }
            }


        return binding.root
    }

    override fun onViewClicked(
        clickedView: View,
        txtQuote: String,
        position: Int,
        quoteView: View
    ) {


        if (isEdit) {
            // In edit mode the click is held until the ad flow reports completion.
            PlacementConfigHandler.showAd(requireActivity(), object :
                AdListener {
                override fun onComplete(
                    isSuccess: Boolean,
                    adNetwork: String
                ) {
                    // isSuccess is not checked, so the click is forwarded whether or not the ad
                    // was shown.
                    viewModel.onViewClicked(clickedView, txtQuote, quoteView, isEdit)
                }
            })
        } else {
            // Outside edit mode the click goes straight to the view model with no ad.
            viewModel.onViewClicked(clickedView, txtQuote, quoteView, isEdit)
        }

    }
}
