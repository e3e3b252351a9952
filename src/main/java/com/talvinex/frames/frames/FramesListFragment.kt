/*
 * Fragment that shows frames in a RecyclerView, fills an optional native banner ad slot, and opens
 * the frame editor when a frame is picked. onCreateView finds the views by ID, builds the binding,
 * wires a FrameAdapter with this fragment as its listener, then starts loading frames from an
 * activity-scoped FrameViewModel. openFrame stores the chosen reference in a static field on
 * FrameEditFragment and navigates only after the ad flow completes.
 */
package com.talvinex.frames.frames

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.google.firebase.storage.StorageReference
import com.dramevex.allwishes3dGif.R
import com.dramevex.allwishes3dGif.activites.FramesObserver
import com.talvinex.frames.databinding.FramelistlayoutFramesBinding
import com.talvinex.frames.databinding.NativeAdContainerBinding
import com.talvinex.frames.utils.BaseFragment
import com.sm.newadlib.handlers.AdsManager
import com.sm.newadlib.handlers.NativeAddThemeConfig
import com.sm.newadlib.handlers.PlacementConfigHandler
import com.sm.newadlib.listeners.AdListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class FramesListFragment : BaseFragment(), FrameAdapter.FrameSelectionListener {

    lateinit var frameViewModel: FrameViewModel
    lateinit var adapter: FrameAdapter

    lateinit var binding: FramelistlayoutFramesBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            it.getString("name")?.let {

            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        val root = inflater.inflate(R.layout.framelistlayout_frames, container, false)
        // Each required child is looked up by ID and fails fast with the missing resource name, so
        // a layout edit that drops a view crashes here, not later.
        val adLayout = ViewBindings.findChildViewById<View>(root, R.id.adContainer) as LinearLayout?
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.adContainer))
        val adContainerBinding = NativeAdContainerBinding(adLayout, adLayout)
        val progressBar = ViewBindings.findChildViewById<View>(root, R.id.pb) as ProgressBar?
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.pb))
        val recyclerView = ViewBindings.findChildViewById<View>(root, R.id.rv) as RecyclerView?
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.rv))
        binding = FramelistlayoutFramesBinding(root as RelativeLayout, adContainerBinding, progressBar, recyclerView)

        // Scoped to the activity, so other fragments of the same activity get this same ViewModel
        // instance.
        frameViewModel = ViewModelProvider(requireActivity()).get(FrameViewModel::class.java)

        adapter = FrameAdapter()

        // The listener must be set before the adapter is attached, so the first bound rows already
        // report to this fragment.
        getFrameAdapter().listener = this

        binding.rv.adapter = getFrameAdapter()

        val ads_act = requireActivity()
        val ad_container = binding.adContainer.adContainer
        val nativeAddThemeConfig = PlacementConfigHandler.nativeAddThemeConfig
        // Without a theme config, the container keeps its XML size and no ad is requested.
        if (nativeAddThemeConfig != null) {
            ad_container.removeAllViews()
            val layout_params = ad_container.layoutParams

            layout_params.width =
                ad_container.context.resources.getDimension(R.dimen.native_banner_width)
                    .toInt()
            layout_params.height =
                ad_container.context.resources.getDimension(R.dimen.native_banner_height)
                    .toInt()

            ad_container.layoutParams = layout_params
            // Runs on the main thread because the ad library inflates views into ad_container.
            CoroutineScope(Dispatchers.Main).launch { loadNativeBanner(nativeAddThemeConfig, ads_act, ad_container) }
        }


        GlobalScope.launch(Dispatchers.Main) {
            println("Debug frames 1")
            // Observing with viewLifecycleOwner detaches the observer when the view is destroyed,
            // even though the launch itself is not tied to that lifecycle.
            frameViewModel.loadFrames().observe(viewLifecycleOwner, FramesObserver(this@FramesListFragment))
        }
        return binding.rootView
    }

    /**
     * Declared as a CoroutineScope extension so that `this` passes the launched scope on to
     * AdsManager.
     */
    private fun CoroutineScope.loadNativeBanner(
        nativeAddThemeConfig: NativeAddThemeConfig,
        ads_act: FragmentActivity,
        ad_container: LinearLayout
    ) {
        AdsManager.loadNativeBanner(this, ads_act, ad_container, false)
    }

    override fun onFrameNameSelected(frameName: FrameName) {
    }

    override fun openFrame(name: String?, imagePath: StorageReference?, index: Int) {
        val args = Bundle()
        // Set before the ad is shown, so the destination can read it once navigation happens.
        FrameEditFragment.storageReference = imagePath
        PlacementConfigHandler.showAd(requireActivity(), object : AdListener {
            // Navigation runs whether or not an ad was actually shown.
            override fun onComplete(adShown: Boolean, adNetwork: String) {
                val navController = findNavController()
                requireActivity()
                navController.navigate(R.id.action_nav_frame_to_nav_frameprev, args)
            }
        })
    }

    /**
     * Pairs a name with the storage references listed under it.
     */
    data class FrameName(val name: String, val list: List<StorageReference>)

    fun getFrameAdapter() = adapter

}
