/*
 * Shows the detail screen for one quote. The quote text comes from the fragment arguments in
 * onCreate. Each new view starts four collectors from the base class, tied to the view's
 * lifecycle, and then hands the quote and a context to the view model.
 */
package com.example.texteditor.presentation.text_detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.example.texteditor.databinding.QuoteDetailFragmentBinding
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class QuoteDetailFragment : BaseDetailFragment(){
    private val viewModel by viewModels<QuoteDetailViewModel>()
    lateinit var binding: QuoteDetailFragmentBinding
    lateinit var selectedQuote :String


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The "currentQuote" argument is required: if the arguments or that key are missing, the
        // !! throws and the fragment fails during creation.
        selectedQuote = arguments?.getString("currentQuote")!!
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = QuoteDetailFragmentBinding.inflate(inflater, container, false)
        binding.viewModel = viewModel

        // Separate launches let each collector suspend on its own without holding up the others,
        // and all of them are cancelled when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
             collectQuoteDetailState()
        }
        viewLifecycleOwner.lifecycleScope.launch {
            collectQuoteText()
        }
        viewLifecycleOwner.lifecycleScope.launch {
            collectQuoteStyle()
        }
        viewLifecycleOwner.lifecycleScope.launch {
            collectQuoteActions()
        }

        // This runs after the collectors are launched and again on every recreated view, so the
        // quote is passed in anew each time.
        viewModel.updateSeletedQuotedText(requireContext() ,selectedQuote )

        return binding.root
    }

}
