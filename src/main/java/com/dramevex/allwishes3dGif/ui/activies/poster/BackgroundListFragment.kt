/*
 * Lists the card images of one poster category, named by the catName argument, through a
 * GifAdapter of full image URLs. onCreateView builds the view binding by hand, fetches the shared
 * RootViewModel and observes posterMakerCategories. Each update turns that category's card file
 * names into URLs and replaces the adapter's contents. The observer is registered before
 * cardBGAdapter is assigned; this relies on LiveData delivering values only once the view
 * lifecycle has started, which happens after onCreateView returns. onViewCreated then sets the
 * action bar title to the category name.
 */
package com.dramevex.allwishes3dGif.ui.activies.poster

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings

import app.adapters.GifAdapter
import app.config.AppConfig
import premium.AppContainer
import app.poster.listeners.NavigateToCreateCardLambda
import app.ui.ShimmerListBinding

import com.google.android.material.textview.MaterialTextView
import com.dramevex.allwishes3dGif.R
import com.zipoapps.ads.PhShimmerBannerAdView

import java.net.URLEncoder

import viewmodels.RootViewModel

class BackgroundListFragment : Fragment() {

    /**
     * Category whose cards were last loaded; it is set after each update.
     */
    var previousCategory = ""

    /**
     * Each update's URLs are appended here, and the list is never replaced.
     */
    val backgroundList = mutableListOf<String>()

    private lateinit var binding: ShimmerListBinding

    private lateinit var cardBGAdapter: GifAdapter

    /**
     * Category display name; its spaces become underscores for both the map key and the URL path.
     */
    var catName:String=""



    override fun onCreate(savedInstanceState: Bundle?) {

        // If the argument is missing, this gives an empty name; with no arguments Bundle at all,
        // null.toString() gives the text "null".
        catName = arguments?.getString("catName","").toString()
        super.onCreate(savedInstanceState)
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        val view = layoutInflater.inflate(
            R.layout.fragment_background_list, container, false
        )

        // Every view of the layout is required; a missing one fails with its resource name
        val bgListAd = ViewBindings.findChildViewById<PhShimmerBannerAdView>(view, R.id.bg_list_ad)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.bg_list_ad))
        val msg = ViewBindings.findChildViewById<MaterialTextView>(view, R.id.msg)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.msg))
        val progressBar = ViewBindings.findChildViewById<ProgressBar>(view, R.id.progress_bar)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.progress_bar))
        val rvCardBg = ViewBindings.findChildViewById<RecyclerView>(view, R.id.rv_card_bg)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.rv_card_bg))

        // The inflated root must be a ConstraintLayout, or this cast throws.
        binding = ShimmerListBinding(view as ConstraintLayout, bgListAd, msg, progressBar, rvCardBg)

        // The view model is shared and created once from the activity
        val activity = requireActivity()
        // Only the first fragment to get here creates the instance, scoped to its activity; later
        // ones reuse it.
        if (RootViewModel.instance == null) {
            RootViewModel.instance = ViewModelProvider(
                activity,
                ViewModelProvider.AndroidViewModelFactory.getInstance(activity.applicationContext as Application)
            )[RootViewModel::class.java]
        }
        val viewModel = RootViewModel.instance!!

        // The category key must be present: a null map or a missing key throws a
        // NullPointerException through !!.
        viewModel.posterMakerCategories.observe(viewLifecycleOwner) { posterMakerCategories ->

            val cardNames = posterMakerCategories?.get(catName.replace(" ", "_"))!!.card

            // Example: catName "Good Morning" and card "a b.png" give
            // <baseUrl>/PosterMaker/Good_Morning/card/a+b.png, because URLEncoder encodes a space
            // as +.
            val list = cardNames.map {
                // The base URL is read from the settings on first use
                if (AppConfig.baseUrl == null) {
                    AppConfig.baseUrl = AppContainer.getInstance().remoteConfig.getString(
                        "base_url",
                        "https://cdn.example"
                    )
                }
                "${AppConfig.baseUrl!!}/PosterMaker/${catName.replace(" ", "_")}/card/${URLEncoder.encode(it, "UTF-8")}"
            }



            // The message is only made visible here; nothing in this class hides it again.
            if (list.isEmpty()) {
                binding.emptyText.visibility = View.VISIBLE
            }



            // The adapter's contents are replaced, not extended, on every update.
            cardBGAdapter.gifUrls.clear()
            cardBGAdapter.gifUrls.addAll(list)
            cardBGAdapter.notifyDataSetChanged()
            binding.progress.visibility = View.GONE
            // Fewer than five cards hide the banner ad; five or more show it.
            if (list.size < 5) {
                binding.adView.visibility = View.GONE
            } else {
                binding.adView.visibility = View.VISIBLE
            }

            backgroundList.addAll(list)

            previousCategory = catName


        }

        val nextDirections = Bundle()

        // Taps on a card go through this fragment, with an empty Bundle for the navigation
        // arguments.
        cardBGAdapter = GifAdapter(NavigateToCreateCardLambda(nextDirections, this))
        binding.recyclerView.adapter = cardBGAdapter




        // Only Wi-Fi and cellular transports count as connected; any other transport, or no active
        // network, is treated as offline.
        val connectivityManager = requireContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkInfo = connectivityManager.activeNetwork
        val isConnected: Boolean = networkInfo?.let {
            val cap = connectivityManager.getNetworkCapabilities(it)
            cap?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) == true||cap?.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) == true
        } ?: false

        if (isConnected){

            // The progress bar stays visible until the first observer update hides it.
            binding.progress.visibility = View.VISIBLE
            //if network is connected then
        }else{

            Toast.makeText(
                requireContext(),
                "please check your internet!!!",
                Toast.LENGTH_SHORT
            ).show()
            //if network is not connected then
        }


        return binding.root
    }




    /**
     * The host must be an AppCompatActivity with a support action bar, or the cast or the !!
     * throws.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        (activity as AppCompatActivity).supportActionBar!!.title = catName

        super.onViewCreated(view, savedInstanceState)
    }

}
