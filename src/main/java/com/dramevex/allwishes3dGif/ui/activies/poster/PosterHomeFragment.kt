/*
 * Inflates the poster home layout, checks that its banner ad, progress bar and list views exist,
 * and wraps them in a binding. It then observes the shared root view model's data for as long as
 * the view exists. On each emission it rewrites poster icon paths against a cached base URL,
 * installs a new adapter and hides the progress bar. Taps on posters go to
 * PosterItemClickListener.
 */
package com.dramevex.allwishes3dGif.ui.activies.poster

import android.app.Application
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import viewmodels.RootViewModel
import com.dramevex.allwishes3dGif.R
import com.zipoapps.ads.PhShimmerBannerAdView
import kotlin.jvm.internal.Ref
import premium.AppContainer
import app.config.AppConfig
import app.ui.FragmentPosterHomeBinding
import app.adapters.PosterAdapter

class PosterHomeFragment : Fragment() {
    lateinit var binding: FragmentPosterHomeBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            it.getString("param1")
            it.getString("param2")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = layoutInflater.inflate(R.layout.fragment_poster_home, container, false)
        // Tracks which view lookup is in progress; each check sets it before the next lookup, so
        // the exception below names the first absent view, e.g. bg_list_ad present but pv absent
        // leaves it at pv.
        var missingId = R.id.bg_list_ad
        if (ViewBindings.findChildViewById<PhShimmerBannerAdView>(view, R.id.bg_list_ad) != null) {
            missingId = R.id.pv
            val pv = ViewBindings.findChildViewById<ProgressBar>(view, R.id.pv)
            if (pv != null) {
                missingId = R.id.rv
                val rv = ViewBindings.findChildViewById<RecyclerView>(view, R.id.rv)
                if (rv != null) {
                    // The cast requires the layout root to be a ConstraintLayout; any other root
                    // type throws ClassCastException.
                    binding = FragmentPosterHomeBinding(view as ConstraintLayout, pv, rv)

                    val activity = requireActivity()
                    // The view model is shared and created only once
                    if (RootViewModel.instance == null) {
                        // The factory takes the application context so the view model can receive
                        // the Application.
                        val factory = ViewModelProvider.AndroidViewModelFactory.getInstance(
                            activity.applicationContext as Application
                        )
                        // Scoped to the activity, then kept in the static field so later calls
                        // skip the provider.
                        RootViewModel.instance = ViewModelProvider(activity, factory)[RootViewModel::class.java]
                    }
                    val smMainViewModel = RootViewModel.instance!!

                    // Tied to the view lifecycle, so the observer is removed with the view, and
                    // every emission rebuilds the adapter.
                    smMainViewModel.rootData.observe(viewLifecycleOwner) { root ->
                        val cards = root?.posterMaker
                            ?.map { original ->
                                // Base URL is read from the settings once and cached
                                if (AppConfig.baseUrl == null) {
                                    val settings = AppContainer.getInstance().remoteConfig
                                    AppConfig.baseUrl = settings.getString(
                                        "base_url",
                                        "https://media-storage.example"
                                    )
                                }
                                val baseUrl = AppConfig.baseUrl!!
                                // Spaces in the icon become underscores, e.g. "Happy Day.png"
                                // gives baseUrl/covers/PosterMaker/Happy_Day.png, passed as the
                                // copy's first positional property.
                                original.copy(
                                    "$baseUrl/covers/PosterMaker/${original.icon.replace(" ", "_")}"
                                )
                            }

                        if (cards != null) {
                            // The listener writes into this same Bundle on every click, so a later
                            // click overwrites the earlier catName.
                            val bundleRef = Ref.ObjectRef<Bundle>()
                            bundleRef.element = Bundle()

                            // Adapter with click handler
                            val adapter = PosterAdapter(
                                requireContext(),
                                PosterItemClickListener(bundleRef, cards, this),
                                ArrayList(cards)
                            )
                            binding.recyclerView.adapter = adapter
                            binding.progressBar.visibility = View.GONE
                        }
                    }

                    return binding.root
                }
            }
        }
        // Reached when any of the three views is missing; getResourceName turns the tracked ID
        // into its resource name.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }
}
