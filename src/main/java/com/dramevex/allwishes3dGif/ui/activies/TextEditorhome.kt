/*
 * Shows the quote categories and opens the list for the one tapped. onCreate binds the progress
 * view, banner, category RecyclerView and toolbar. It then makes sure one shared RootViewModel
 * exists and observes its rootData, and on each emission it stores the root's frames, passes them
 * to the list and hides the progress bar. This activity registers itself as the category click
 * listener. onCategoryClick reads the tapped card's colour from its tag and starts
 * QuoteListActivity with the category name, an "isEdit" flag of true and that colour.
 */
package com.dramevex.allwishes3dGif.ui.activies

import android.app.Application
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBindings
import editor.TextEditorViewModel
import app.share.ShareUtils
import app.ui.ProgressLayoutBinding
import app.ui.QuotesScreenBinding
import com.dramevex.allwishes3dGif.R
import com.dramevex.allwishes3dGif.new_models.Root
import com.dramevex.allwishes3dGif.utils.costomview.QuotesCategoryRecyclerview
import com.zipoapps.ads.PhShimmerBannerAdView
import viewmodels.RootViewModel

class TextEditorhome : AppCompatActivity(), CategoryAdapter.OnCategoryClickListener {
    private lateinit var binding: QuotesScreenBinding
    /**
     * Replaced by each rootData emission; it starts empty until the first one arrives.
     */
    var frames: List<com.dramevex.allwishes3dGif.new_models.Frame> = emptyList()

    override fun onCategoryClick(position: Int, categoryName: String) {
        val bundle = Bundle()
        bundle.putString("categoryName", categoryName)
        bundle.putBoolean("isEdit", true)
        // The key is spelled "colodeCode"; the receiver must read that exact key. It carries the
        // card's colour, kept in the card's tag.
        val holder = binding.quotesList.findViewHolderForAdapterPosition(position) as CategoryAdapter.CategoryViewHolder
        // The tag was set to an Int by CategoryViewHolder.setData, which is what makes this cast
        // hold.
        bundle.putInt("colodeCode", holder.binding.cardView.tag as Int)
        val intent = Intent(this, QuoteListActivity::class.java)
        intent.putExtras(bundle)
        startActivity(intent)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Bind the layout's views; fails naming the first missing view
        val view = layoutInflater.inflate(R.layout.activity_text_editorhome, null, false)
        var missingId = R.id.intexthomeid
        val progressView = ViewBindings.findChildViewById<View>(view, R.id.intexthomeid)
        if (progressView != null) {
            val progressBinding = ProgressLayoutBinding.bind(progressView)
            missingId = R.id.quoteslistbotmadds
            if (ViewBindings.findChildViewById<PhShimmerBannerAdView>(view, R.id.quoteslistbotmadds) != null) {
                missingId = R.id.rv_Quotes
                val recyclerview = ViewBindings.findChildViewById<QuotesCategoryRecyclerview>(view, R.id.rv_Quotes)
                if (recyclerview != null) {
                    missingId = R.id.tooText
                    if (ViewBindings.findChildViewById<TextView>(view, R.id.tooText) != null) {
                        missingId = R.id.toolbar
                        val toolbar = ViewBindings.findChildViewById<Toolbar>(view, R.id.toolbar)
                        if (toolbar != null) {
                            val layout = view as ConstraintLayout
                            binding = QuotesScreenBinding(layout, progressBinding, recyclerview, toolbar)
                            setContentView(layout)

                            // Initialize ViewModel and RootViewModel
                            val model = ViewModelProvider(this)[TextEditorViewModel::class.java]

                            // Ensure RootViewModel instance is initialized only once
                            if (RootViewModel.instance == null) {
                                // AndroidViewModelFactory needs the Application, taken here from
                                // the application context.
                                val application = applicationContext as Application
                                // This instance is stored in a static field, so later launches of
                                // this screen reuse it instead of creating a new one, and they all
                                // share its rootData.
                                RootViewModel.instance = ViewModelProvider(
                                    this,
                                    ViewModelProvider.AndroidViewModelFactory.getInstance(application)
                                )[RootViewModel::class.java]
                            }

                            // Observe Root Data
                            RootViewModel.instance!!.rootData.observe(this) { root: Root? ->
                                frames = root?.frame!!
                                binding.quotesList.setList(frames)
                                // The progress bar is hidden after the first data arrives and
                                // stays hidden for later emissions.
                                binding.contentBinding.progressBar.visibility = View.GONE

                            }

                            // Setup adapter listener
                            binding.quotesList.setListener(this)

                            // Setup toolbar
                            ShareUtils.setupToolbar(this, binding.toolbar, getString(R.string.app_name))
                            return
                        }
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }
}
