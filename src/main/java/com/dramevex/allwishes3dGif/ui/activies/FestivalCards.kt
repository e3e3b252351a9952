/*
 * Shows the card images of one greeting or festival category in a recycler view. When the
 * GREETINGKEY extra equals "Greeting", the CATNAMEKEY extra names the category and greeting
 * categories are read. Otherwise the category path comes from each cardPath emitted by
 * festivalPathsLive, and festival categories are read. loadCards turns the category's card names
 * into full URLs and gives the same list to both the adapter and the click listener.
 */
package com.dramevex.allwishes3dGif.ui.activies

import android.app.Application
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import app.adapters.CardSelectionListener
import app.config.AppConfig
import app.adapters.GifCardRowAdapter
import app.share.ShareUtils
import app.ui.ShimmerAdRecyclerBinding
import viewmodels.FestivalViewModel
import premium.AppContainer
import viewmodels.RootViewModel
import com.dramevex.allwishes3dGif.R
import java.net.URLEncoder

class FestivalCards : AppCompatActivity() {

    lateinit var rootViewModel: RootViewModel
    lateinit var binding: ShimmerAdRecyclerBinding
    var categoryKey: String? = null
    var greetingKey: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ShimmerAdRecyclerBinding.inflate(layoutInflater)
        val festivalViewModel = ViewModelProvider(this)[FestivalViewModel::class.java]
        // Shared view model instance, created once per process
        if (RootViewModel.instance == null) {
            RootViewModel.instance = ViewModelProvider(
                this,
                ViewModelProvider.AndroidViewModelFactory.getInstance(applicationContext as Application)
            )[RootViewModel::class.java]
        }
        // From here on, this screen uses the shared instance rather than a per-activity view
        // model.
        rootViewModel = RootViewModel.instance!!

        setContentView(binding.root)
        ShareUtils.setupToolbar(this, binding.titleBar.titleToolbar, getString(R.string.app_name) )
        categoryKey = intent.getStringExtra("CATNAMEKEY")
        greetingKey = intent.getStringExtra("GREETINGKEY")

        // A missing extra is null, which is not equal to "Greeting", so it takes the festival
        // branch.
        if (greetingKey == "Greeting") {
            loadCards("")
        }else {
            rootViewModel.festivalPathsLive.observe(this) { paths ->
                loadCards(paths.cardPath)
            }
        }
    }

    fun loadCards(key: String) {
        val categoryType = if (greetingKey == "Greeting") "Greeting" else "Festival"
        // In greeting mode a missing CATNAMEKEY extra makes this throw.
        val categoryPath = if (greetingKey == "Greeting") categoryKey!! else key
        val liveData = if (greetingKey == "Greeting") rootViewModel.greetingCategories else rootViewModel.festivalCategories

        liveData.observe(this) { categories ->
            val category = categories?.get(categoryPath.replace(" ", "_"))!!
            val cardNames = category.card
            val downloadUrls = cardNames.map { cardName ->
                if (AppConfig.baseUrl == null) {
                    // Filled from remote config only while baseUrl is still null, then reused for
                    // every later URL.
                    AppConfig.baseUrl = AppContainer.getInstance().remoteConfig.getString(
                        "base_url",
                        "https://cdn-storage.example"
                    )
                }
                "${AppConfig.baseUrl!!}/${categoryType}/${categoryPath.replace(" ", "_")}/card/${URLEncoder.encode(cardName, "UTF-8")}"
            }
            println("MYCOMPLETE PATH null")

            val onCategoryClickListener = CardSelectionListener(this,downloadUrls)

            val adapter2 = GifCardRowAdapter(this, onCategoryClickListener, ArrayList(downloadUrls))
            binding.recyclerView.adapter = adapter2

            // The banner is hidden when there are no cards. The progress bar is hidden after the
            // first emission.
            binding.adBanner.visibility = if (downloadUrls.isEmpty()) View.GONE else View.VISIBLE
            binding.progressLayout.progressBar.visibility = View.GONE
        }
    }


}
