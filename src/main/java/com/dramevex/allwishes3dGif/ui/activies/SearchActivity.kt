/*
 * Lets the user type into a search box and pick a festival or greeting name from the matching
 * results. Names arrive from RootViewModel's rootData and accumulate in searchModels. Every text
 * change rebuilds the SearchAdapter from that list and filters it by the typed text. A picked
 * festival is handed to the shared RootViewModel before FestivalActivity starts, while a greeting
 * name travels as an intent extra to SmHomeActivity.
 */
package com.dramevex.allwishes3dGif.ui.activies

import app.adapters.SearchAdapter
import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView
import androidx.lifecycle.ViewModelProvider
import com.dramevex.allwishes3dGif.R
import com.dramevex.allwishes3dGif.ui.model.SearchModel
import app.share.ShareUtils
import app.ui.SearchListBinding
import viewmodels.RootViewModel

class SearchActivity : AppCompatActivity(), SearchAdapter.SearchItemListener {
    lateinit var binding: SearchListBinding
    var viewModel: RootViewModel? = null
    /**
     * Only grows: the rootData observer appends to it and nothing here removes entries.
     */
    val searchModels = ArrayList<SearchModel>()

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SearchListBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // RootViewModel.instance is a shared static, so it is created here only when it is still
        // null; otherwise the existing one is reused for viewModel.
        if (RootViewModel.instance == null) {
            RootViewModel.instance = ViewModelProvider(
                this,
                ViewModelProvider.AndroidViewModelFactory.getInstance(applicationContext as Application)
            )[RootViewModel::class.java]
        }
        viewModel = RootViewModel.instance!!
        ShareUtils.setupToolbar(this, binding.titleBar.titleToolbar, getString(R.string.app_name))
        setNavigationClickListener()
        binding.searchView.onActionViewExpanded() // Expand the SearchView by default

        val adapter = SearchAdapter(this)
        // The list is filled through this activity's provider lookup, while onItemClick acts on
        // the viewModel field.
        val rootViewModel: RootViewModel by lazy {
            ViewModelProvider(this).get(RootViewModel::class.java)
        }

        // Each emission appends to searchModels without clearing it, so repeated emissions add
        // repeated entries; distinct() in the text listener drops entries that are equal to an
        // earlier one. Festivals open their hub, greetings the greeting home.
        rootViewModel.rootData.observe(this) { root ->
            root?.festival?.forEach { searchModels.add(SearchModel(catType = "festivals", catName = it.name)) }
            root?.greeting?.forEach { searchModels.add(SearchModel(catType = "greetings", catName = it.name)) }
        }

        binding.searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                // Returning false leaves submit handling to SearchView; the results already follow
                // each keystroke.
                return false
            }


            override fun onQueryTextChange(s: String?): Boolean {

                // Each change copies the deduplicated names into a fresh list and makes allItems
                // that same list, so the filter below starts from the full set every time; with an
                // empty searchModels the adapter gets an empty list.
                adapter.items = ArrayList(searchModels.distinct())
                adapter.allItems = adapter.items
                adapter.notifyDataSetChanged()
                // onCreate never sets the adapter, so the first keystroke is what attaches it.
                binding.recyclerView.adapter = adapter
                adapter.getFilter().filter(s)
                return false
            }
        })

        // Ties the soft keyboard to focus: gaining focus shows it and losing focus hides it.
        binding.searchView.setOnQueryTextFocusChangeListener(View.OnFocusChangeListener { view, hasFocus ->
            if (hasFocus) {
                view.showKeyboard()
            } else {
                view.hideKeyboard()
            }

        })
    }


    fun View.showKeyboard() {
        val inputManager: InputMethodManager =
            this.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // SHOW_FORCED keeps the keyboard up until it is hidden explicitly, which hideKeyboard does
        // on focus loss.
        inputManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY)
    }

    fun View.hideKeyboard() {
        val inputManager: InputMethodManager =
            this.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Hiding needs this view's window token; flags 0 add no extra conditions.
        inputManager.hideSoftInputFromWindow(this.windowToken, 0)
    }

    private fun setNavigationClickListener() {
        binding.titleBar.titleToolbar.setNavigationOnClickListener {
            onBackPressed()
        }
    }


    override fun onItemClick(searchModel: SearchModel) {
        if (searchModel.catType == "festivals") {
            val intent = Intent(this@SearchActivity, FestivalActivity::class.java)
            System.out.println("MYPOSITIONYY "+searchModel.catName)
            // The festival name goes only into viewModel, not into the intent, and is set before
            // startActivity so it is already in place when FestivalActivity starts.
            viewModel?.updateFestivalPaths(searchModel.catName)
            System.out.println("catname"+searchModel.catType+" - "+searchModel.catName)
            startActivity(intent)
         }  else {
            // Any catType other than "festivals" lands here, so greetings and unknown types alike
            // open SmHomeActivity.
            val intent = Intent(this@SearchActivity, SmHomeActivity::class.java)
            intent.putExtra("CATNAMEKEY",searchModel.catName)
            startActivity(intent)

        }
    }
}
