/*
 * Shows the quotes of one frame category in a list, using a highlight colour from the launching
 * intent and a fixed table of gradients. When the shared RootViewModel publishes frame categories,
 * the activity builds encoded URLs for the category's quote files under a base URL from remote
 * config. It downloads the first of them with OkHttp, handing the response to QuoteFileCallback
 * along with QuoteListViewModel. The quotes LiveData of QuoteListViewModel then fills the
 * RecyclerView, shows the banner when the list is non-empty and hides the progress bar. A tap
 * attaches a QuoteClickObserver to downloadedQuote together with the tapped view.
 */
package com.dramevex.allwishes3dGif.ui.activies

import android.app.Application
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import app.config.AppConfig
import app.quotes.QuoteClickObserver
import app.quotes.QuoteFileCallback
import app.quotes.QuoteListViewModel
import app.ui.ProgressQuotesBinding
import app.share.ShareUtils
import com.dramevex.allwishes3dGif.R
import com.dramevex.allwishes3dGif.new_models.FrameCategory
import com.dramevex.allwishes3dGif.ui.model.GradientModel
import java.net.URLEncoder
import okhttp3.OkHttpClient
import okhttp3.Request
import premium.AppContainer
import viewmodels.RootViewModel

class QuoteListActivity : AppCompatActivity() {

    private lateinit var binding: ProgressQuotesBinding
    private lateinit var quoteListViewModel: QuoteListViewModel
    lateinit var smMainViewModel: RootViewModel
    var isEdit = false
    var position = 0
    val quotesList = arrayListOf<Any>()
    /**
     * These defaults hold only until onCreate overwrites them from the intent extras.
     */
    var categoryName = "Love"
    var colorCode = Color.parseColor("#b280fd")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ProgressQuotesBinding.inflate(layoutInflater)
        // The main view model is shared as a single instance
        if (RootViewModel.instance == null) {
            RootViewModel.instance = ViewModelProvider(
                this,
                ViewModelProvider.AndroidViewModelFactory.getInstance(applicationContext as Application)
            )[RootViewModel::class.java]
        }
        smMainViewModel = RootViewModel.instance!!
        setContentView(binding.rootView)
        quoteListViewModel = ViewModelProvider(this)[QuoteListViewModel::class.java]

        ShareUtils.setupToolbar(this, binding.titleBar.titleToolbar, getString(R.string.app_name))


        // The caller must supply extras, and must put the category name, edit flag and highlight
        // colour under exactly these keys.
        intent.extras!!.let {
            categoryName = it.getString("categoryName").toString()
            isEdit = it.getBoolean("isEdit")
            colorCode = it.getInt("colodeCode")
        }
        // Each entry holds two colour ints for one gradient, and the whole list is then posted to
        // gradientLiveData.
        quoteListViewModel.gradientList.apply {
            add(GradientModel(intArrayOf(-13749870, -14942209)))
            add(GradientModel(intArrayOf(-15323, -513281)))
            add(GradientModel(intArrayOf(-15269893, -58171)))
            add(GradientModel(intArrayOf(-40494, -94064)))
            add(GradientModel(intArrayOf(-1127005, -1088865)))
            add(GradientModel(intArrayOf(-10457345, -54909)))
            add(GradientModel(intArrayOf(-12180737, -1427713)))
            add(GradientModel(intArrayOf(-9579027, -14576720)))
            add(GradientModel(intArrayOf(-11097297, -5709725)))
            add(GradientModel(intArrayOf(-243174, -542925)))
            add(GradientModel(intArrayOf(-15269893, -58171)))
            add(GradientModel(intArrayOf(-9024606, -10060054)))
            add(GradientModel(intArrayOf(-14688769, -46305)))
            add(GradientModel(intArrayOf(-16723201, -12944427)))
            add(GradientModel(intArrayOf(-888676, -27534)))
            add(GradientModel(intArrayOf(-5570647, -15597635)))
            add(GradientModel(intArrayOf(-45488, -404445)))
            add(GradientModel(intArrayOf(-7958634, -10919580)))
        }
        quoteListViewModel.gradientLiveData.postValue(quoteListViewModel.gradientList)
        binding.quotesRecyclerView.apply {
            smMainViewModel = this@QuoteListActivity.smMainViewModel
            adapter = QuotesAdapter(context, smMainViewModel)
            mAdapter.highlightColor = colorCode
        }

        quoteListViewModel.quotes.observe(this) {
                binding.quotesRecyclerView.setList(it)
                binding.adBanner.isVisible = it.isNotEmpty()
                binding.progressLayout.progressBar.isVisible = false
            }

        smMainViewModel.frameCategories.observe(this) {
            // Category keys use underscores in place of spaces, so "Good Morning" looks up
            // "Good_Morning". The same form becomes the path segment of the URL below.
            val theCategory: FrameCategory? = it?.get(categoryName.replace(" ", "_"))
            val arrayList = ArrayList<String?>()
            theCategory!!.quotes.forEach { quoteName ->
                // Base URL is read once from the remote configuration
                if (AppConfig.baseUrl == null) {
                    AppConfig.baseUrl = AppContainer.getInstance().remoteConfig.getString(
                        "base_url",
                        "https://media-storage.example"
                    )
                }
                // URLEncoder applies form encoding, so a quote named "Quote 1.txt" becomes
                // "Quote+1.txt" rather than using "%20".
                arrayList.add("${AppConfig.baseUrl!!}/Frame/${categoryName.replace(" ", "_")}/quotes/" + URLEncoder.encode(quoteName, "UTF-8"))
            }
            val filePath = arrayListOf<String?>()

            filePath.add(arrayList[0])
            // The call runs asynchronously on OkHttp's dispatcher, and QuoteFileCallback receives
            // the response together with quoteListViewModel. The quotes observer above reacts to
            // whatever that view model then publishes.
            OkHttpClient()
                .newCall(
                    Request.Builder()
                        .url(filePath[0]!!)
                        .build()
                ).enqueue(QuoteFileCallback(quoteListViewModel))

            // This is published at once, before the download completes, with an empty first field,
            // 0 and the URL of the first quote file.
            smMainViewModel.quoteDataLive.value = RootViewModel.QuoteData("", 0, filePath[0]!!)


        }

        // A click starts no download here. It subscribes to downloadedQuote, so the observer
        // handles the current or next value with the tapped view.
        binding.quotesRecyclerView.setListener(object : QuotesAdapter.OnQuoteClickListener {
            override fun onQuoteClick(clickedView: View, quote: String) {
                // One observer at a time, so each tap opens the editor once.
                quoteListViewModel.downloadedQuote.removeObservers(this@QuoteListActivity)
                quoteListViewModel.downloadedQuote.observe(this@QuoteListActivity, QuoteClickObserver(this@QuoteListActivity, clickedView))
            }
        })
    }
}
