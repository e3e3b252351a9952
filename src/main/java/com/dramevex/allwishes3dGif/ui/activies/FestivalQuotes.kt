/*
 * Shows a two-column grid of quotes for one greeting or festival category. onCreate reads the
 * category name and content type from intent extras and gets a per-screen quote view model plus a
 * RootViewModel shared through a static field. It then calls loadQuotes once for greetings, or
 * again on every festival paths update. loadQuotes builds the quote file URLs from the category
 * map and fetches the first one over HTTP. The response callback fills quoteList, and a second
 * observer rebuilds the grid from it.
 */
package com.dramevex.allwishes3dGif.ui.activies

import android.app.Application
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import app.adapters.QuoteAdapter
import app.config.AppConfig
import handlers.QuoteClickHandler
import handlers.QuotesSpanSizeLookup
import app.share.ShareUtils
import app.ui.ShimmerAdQuotesBinding
import com.dramevex.allwishes3dGif.R
import com.dramevex.allwishes3dGif.new_models.Category
import okhttp3.OkHttpClient
import okhttp3.Request
import premium.AppContainer
import java.net.URLEncoder
import viewmodels.FestivalQuoteViewModel
import viewmodels.QuotesResponseCallback
import viewmodels.RootViewModel

class FestivalQuotes : AppCompatActivity() {
    private lateinit var binding: ShimmerAdQuotesBinding
    private var categoryName: String? = null
    private var contentType: String? = null
    private lateinit var festivalQuoteViewModel: FestivalQuoteViewModel
    lateinit var smMainViewModel: RootViewModel

    private fun loadQuotes(folderPath: String) {
        // Only the exact value "Greeting" picks the greeting branch; any other content type,
        // including null, is treated as a festival.
        val basePath = (if (contentType == "Greeting") "Greeting" else "Festival")
        // For greetings, folderPath is ignored and categoryName must be non-null, or !! throws.
        // For festivals, the folder comes from festivalPathsLive.
        val pathName = if (contentType == "Greeting") categoryName!! else folderPath
        val isGreeting = contentType == "Greeting"
        val categoriesLiveData = if (isGreeting) smMainViewModel.greetingCategories else smMainViewModel.festivalCategories

        // Clearing earlier observers keeps one observer per call. Without this, each new festival
        // path update would add another observer and send duplicate requests.
        categoriesLiveData.removeObservers(this)
        // The map key is the path with spaces turned into underscores, for example "New Year"
        // becomes "New_Year". A null map or a missing key throws through !!.
        categoriesLiveData.observe(this) { categoryMap ->
            val category: Category = categoryMap?.get(pathName.replace(" ", "_"))!!
            // Each quote becomes baseUrl/basePath/folder/quotes/encodedName. For example, "Best
            // Wishes.txt" under festival "New Year" gives
            // …/Festival/New_Year/quotes/Best+Wishes.txt, because URLEncoder turns spaces into
            // plus signs.
            val urls = category.quotes.map { quote ->
                // The storage base URL comes from remote config and is cached after the first lookup
                if (AppConfig.baseUrl == null) {
                    val remoteConfig = AppContainer.getInstance().remoteConfig
                    AppConfig.baseUrl = remoteConfig.getString(
                        "base_url",
                        "https://content-host.example"
                    )
                }
                val baseUrl = AppConfig.baseUrl!!
                "$baseUrl/$basePath/${
                    pathName.replace(
                        " ",
                        "_"
                    )
                }/quotes/${
                    URLEncoder.encode(quote, "UTF-8")
                }"
            }
            // Only the first quote file is requested; the callback hands the result to the view model.
            // A category without quotes gives the empty list at once.
            val fileUrl = urls.firstOrNull() ?: return@observe festivalQuoteViewModel.quoteList.setValue(emptyList())
            // A new OkHttpClient is built on every category map update.
            val client = OkHttpClient()
            val request = Request.Builder().url(fileUrl).build()
            // enqueue returns at once. The result reaches the screen only through the view model's
            // quoteList, not here.
            client.newCall(request).enqueue(QuotesResponseCallback(festivalQuoteViewModel))
        }

        festivalQuoteViewModel.quoteList.removeObservers(this)
        festivalQuoteViewModel.quoteList.observe(this) { quotes ->
            val clickHandler = QuoteClickHandler(this, quotes!!)
            // The banner is hidden when the list is empty.
            binding.adBanner.isVisible = quotes.isNotEmpty()
            val adapter = QuoteAdapter(quotes, this, clickHandler)
            binding.recyclerView.adapter = adapter
            // The progress bar is hidden after any update, including an empty list.
            binding.progressLayout.progressBar.isVisible = false
            val layoutManager = GridLayoutManager(this, 2)
            binding.recyclerView.layoutManager = layoutManager
            // The lookup gets the adapter, so span sizes within the two columns can vary by item.
            layoutManager.spanSizeLookup = QuotesSpanSizeLookup(adapter)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ShimmerAdQuotesBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ShareUtils.setupToolbar(
            this,
            binding.titleBar.titleToolbar,
            getString(R.string.app_name)
        )
        categoryName = intent.getStringExtra("CATNAMEKEY")
        contentType = intent.getStringExtra("GREETINGKEY")

        festivalQuoteViewModel = ViewModelProvider(this)[FestivalQuoteViewModel::class.java]
        // The shared RootViewModel is created only when the static field is empty. It uses this
        // activity's provider with the application factory, and later screens reuse it.
        if (RootViewModel.instance == null) {
            val appViewModelFactory = ViewModelProvider.AndroidViewModelFactory.getInstance(applicationContext as Application)
            RootViewModel.instance = ViewModelProvider(this, appViewModelFactory)[RootViewModel::class.java]
        }
        smMainViewModel = RootViewModel.instance!!
        // Greetings load once. Festivals reload each time festivalPathsLive emits a new
        // quotesPath.
        if (contentType == "Greeting") {
            loadQuotes("")
        } else {
            smMainViewModel.festivalPathsLive.observe(this) { paths ->
                loadQuotes(
                    paths.quotesPath
                )
            }
        }
    }
}
