/*
 * Shows a grid of GIFs for one greeting or festival category, with a banner ad and a progress bar
 * that stays until the list arrives. onCreate binds the views and reads the category name and mode
 * flag from the intent. In greeting mode it loads the named category at once. Otherwise it waits
 * for the shared root model's festival path LiveData and loads by its gifPath. loadGifs observes
 * the matching category map, builds one URL per GIF name, and hands the list to the row adapter
 * and the click handler.
 */
package com.dramevex.allwishes3dGif.ui.activies

import android.app.Application
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.adapters.GifCardRowAdapter
import click.GifClickHandler
import app.config.AppConfig
import premium.AppContainer
import app.share.ShareUtils
import app.ui.ProgressLayoutBinding
import app.ui.ShimmerAdGridBinding
import app.ui.ToolbarTitleBinding
import viewmodels.GifViewModel
import viewmodels.RootViewModel
import com.dramevex.allwishes3dGif.R
import com.zipoapps.ads.PhShimmerBannerAdView
import java.net.URLEncoder

class FestivalGif : AppCompatActivity() {

    private lateinit var binding: ShimmerAdGridBinding
    private var categoryName: String? = null
    private var greetingFlag: String? = null
    lateinit var smMainViewModel: RootViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The root model is created only when the static instance is still null, so any screen
        // that finds it set reuses the same object and its LiveData.
        if (RootViewModel.instance == null) {
            RootViewModel.instance = ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(applicationContext as Application)).get(RootViewModel::class.java)
        }
        smMainViewModel = RootViewModel.instance!!

        // Bind the layout's views; the first missing one is reported by its resource name
        val view = layoutInflater.inflate(R.layout.fragment_festival_gif, null, false)
        // Before each lookup, id is set to the view about to be searched, so that at the throw it
        // names the first view found missing.
        var id = R.id.festtoolbarid
        val toolbarView = ViewBindings.findChildViewById<View>(view, R.id.festtoolbarid)
        if (toolbarView != null) {
            val toolbarBinding = ToolbarTitleBinding.bind(toolbarView)
            id = R.id.gif_recyclerview
            val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.gif_recyclerview)
            if (recyclerView != null) {
                val rootLayout = view as ConstraintLayout
                id = R.id.inclidegifid
                val progressView = ViewBindings.findChildViewById<View>(view, R.id.inclidegifid)
                if (progressView != null) {
                    val progressBinding = ProgressLayoutBinding.bind(progressView)
                    id = R.id.nativebannergif
                    val adBanner = ViewBindings.findChildViewById<PhShimmerBannerAdView>(view, R.id.nativebannergif)
                    if (adBanner != null) {
                        binding = ShimmerAdGridBinding(rootLayout, toolbarBinding, recyclerView, progressBinding, adBanner)
                        setContentView(rootLayout)

                        ShareUtils.setupToolbar(this, binding.titleBar.titleToolbar, getString(R.string.app_name))

                        categoryName = intent.getStringExtra("CATNAMEKEY")
                        greetingFlag = intent.getStringExtra("GREETINGKEY")

                        println("CARNAME DATA $categoryName")
                        println("FLAG DATA  $greetingFlag")

                        // Greeting mode passes an empty key because loadGifs replaces it with
                        // categoryName. Otherwise each emission of festivalPathsLive reloads the
                        // grid with that emission's gifPath.
                        if (greetingFlag == "Greeting") {
                            loadGifs("")
                        } else {
                            smMainViewModel.festivalPathsLive.observe(this) { pathsEntity ->
                                loadGifs(pathsEntity.gifPath)
                            }
                        }
                        // Returning here skips the throw, which is reached only when one of the
                        // four lookups returned null.
                        return
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    private fun loadGifs(categoryKey: String) {
        // The prefix becomes the first path segment of every URL, so it must match the mode used
        // to pick the category map.
        val prefix = if (greetingFlag == "Greeting") "Greeting" else "Festival"

        // This shadows the parameter: in greeting mode the argument is ignored and categoryName is
        // used.
        val categoryKey = if (greetingFlag == "Greeting")  categoryName!!  else categoryKey

        val categoriesLiveData = if (greetingFlag == "Greeting") {
            smMainViewModel.greetingCategories
        } else {
            smMainViewModel.festivalCategories
        }

        // Keys in the category map use underscores, so a key "New Year" is looked up as
        // "New_Year".
        categoriesLiveData.observe(this) { categories ->
            val category = categories?.get(categoryKey.replace(" ", "_"))!!
            val gifUrls =
                category.gif.map { gifName ->
                    // The base URL is read once from the remote config and cached
                    if (AppConfig.baseUrl == null) {
                        AppConfig.baseUrl = AppContainer.getInstance().remoteConfig.getString(
                            "base_url",
                            "https://media-storage.example"
                        )
                    }
                    val baseUrl = AppConfig.baseUrl!!
                    // URLEncoder uses form encoding, so "happy day.gif" becomes "happy+day.gif". A
                    // full URL then reads base/Festival/New_Year/gif/happy+day.gif.
                    val encodedName: String = URLEncoder.encode(gifName, "UTF-8")
                    "$baseUrl/$prefix/${categoryKey.replace(" ", "_")}/gif/$encodedName"
                }

            val gifViewModel = ViewModelProvider(this)[GifViewModel::class.java]
            val gifClickHandler = GifClickHandler(this, gifUrls)

            val gifAdapter = GifCardRowAdapter(
                this,
                gifClickHandler,
                ArrayList(gifUrls)
            )
            binding.recyclerView.adapter = gifAdapter
            // The banner is shown only when at least one URL was built. The progress bar is hidden
            // on any emission, even an empty one.
            binding.adBanner.visibility = if (gifUrls.isNotEmpty()) View.VISIBLE else View.GONE
            binding.progressLayout.progressBar.visibility = View.GONE
        }
    }

}
