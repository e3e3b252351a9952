/*
 * Lists the files ShareHelper reports under the GIFITEM key and opens SaveGifCardPreview with the
 * full list and the tapped position. onCreateView builds the binding by hand and throws if a
 * required view is absent. onResume rescans the files and installs a new adapter every time the
 * fragment resumes, so the shown list follows the latest scan.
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
import app.sysatia.ui.SaveItemAdapter
import app.share.OnItemClickListener
import app.share.ShareHelper
import app.ui.FragmentGifSaveBinding
import com.dramevex.allwishes3dGif.R
import com.dramevex.allwishes3dGif.ui.saved.SaveGifCardPreview
import com.zipoapps.ads.PhShimmerBannerAdView

class GifSaveFragment : Fragment() {
    lateinit var binding: FragmentGifSaveBinding
    lateinit var giflist : List<String>

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        val view = layoutInflater.inflate(R.layout.fragment_gif_save, container, false)
        // Here the list view is checked before the ad banner, so when both are missing the
        // exception names gif_recyclerview.
        var id = R.id.gif_recyclerview
        val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.gif_recyclerview)
        if (recyclerView != null) {
            id = R.id.nativebtomadds
            val adBanner = ViewBindings.findChildViewById<PhShimmerBannerAdView>(view, R.id.nativebtomadds)
            if (adBanner != null) {
                binding =FragmentGifSaveBinding(view as ConstraintLayout, recyclerView, adBanner)
                return binding.getRoot()
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onResume() {
        super.onResume()
        giflist = ArrayList()
        giflist = ShareHelper.listFilesIn(requireContext(),"GIFITEM")
        // Hides the banner below four saved GIFs. For example, with two saved the banner stays
        // gone.
        binding.adBanner.isVisible = giflist.size >= 4

        var gaifadapter = SaveItemAdapter(requireContext(), object : OnItemClickListener {
            override fun onItemClick(anList: Int) {
                // giflist is read at tap time, so the preview gets the list from the latest
                // onResume, copied into the ArrayList this extra needs.
                startActivity(
                    Intent(requireContext(),
                        SaveGifCardPreview::class.java)
                        .putStringArrayListExtra(
                            "savedList",
                            ArrayList(giflist))
                        .putExtra("position", anList)
                )

            }
        }, giflist)
        binding.recyclerView.adapter = gaifadapter

    }
}
