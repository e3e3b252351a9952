/*
 * Lists the files ShareHelper reports under the FRAMESAVE key through a SaveListAdapter and opens
 * SaveFramePreView for the tapped one. onCreateView builds the binding by hand and fails fast on a
 * missing child view. onResume rescans the files and rebinds the list each time the fragment comes
 * back to the foreground.
 */
package app.ui.savefragments

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.sysatia.ui.SaveListAdapter
import app.share.OnItemClickListener
import app.share.ShareHelper
import app.ui.FragmentFrameSaveBinding
import com.dramevex.allwishes3dGif.R
import com.dramevex.allwishes3dGif.ui.saved.SaveFramePreView
import com.zipoapps.ads.PhShimmerBannerAdView

class FrameSaveFragment : Fragment() {
    lateinit var framesavelist : List<String>
    lateinit var binding: FragmentFrameSaveBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        val view = layoutInflater.inflate(R.layout.fragment_frame_save, container, false)
        // Tracks the view being looked up so the exception names the first missing one, checking
        // the ad banner before the list.
        var id = R.id.adContainerframe
        val adBanner = ViewBindings.findChildViewById<PhShimmerBannerAdView>(view, R.id.adContainerframe)
        if (adBanner != null) {
            id = R.id.rv_saveframe
            val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.rv_saveframe)
            if (recyclerView != null) {
                binding =FragmentFrameSaveBinding(view as ConstraintLayout, recyclerView, adBanner)
                return binding.getRoot()
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onResume() {
        super.onResume()
        framesavelist = ArrayList()
        framesavelist = ShareHelper.listFilesIn(requireContext(),"FRAMESAVE")
        // The banner shows only when at least four frames are saved.
        binding.adBanner.isVisible = framesavelist.size >= 4
        var adapter = SaveListAdapter(requireContext(), object : OnItemClickListener {
            override fun onItemClick(anList: Int) {
                // The tapped index goes through a static field on SaveFramePreView rather than an
                // intent extra, so it must be set before startActivity. No list is passed to the
                // preview.
                SaveFramePreView.startPosition = anList
                startActivity(Intent(requireContext(), SaveFramePreView::class.java))

            }
        }, framesavelist)
        binding.recyclerView.adapter = adapter
        }
    }
