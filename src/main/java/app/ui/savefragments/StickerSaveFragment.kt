/*
 * Lists the files ShareHelper reports under the STICKERITEM key and opens SaveGifCardPreview, the
 * same preview that cards and GIFs use, for the tapped sticker. onCreateView builds the binding by
 * hand and throws, naming the child view that is missing. onResume rescans the files, toggles the
 * ad view and sets a fresh adapter each time the fragment resumes.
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
import app.ui.FragmentStickerSaveBinding
import com.dramevex.allwishes3dGif.R
import com.dramevex.allwishes3dGif.ui.saved.SaveGifCardPreview
import com.zipoapps.ads.PhShimmerBannerAdView

class StickerSaveFragment : Fragment() {
    lateinit var binding: FragmentStickerSaveBinding
    lateinit var stickerlsit : List<String>

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        val view = layoutInflater.inflate(R.layout.fragment_sticker_save, container, false)
        // Holds the ID under lookup so the exception names the first missing view. With only the
        // list view absent, it reports rv_savesticker.
        var id = R.id.nativebtomadds
        val adView = ViewBindings.findChildViewById<PhShimmerBannerAdView>(view, R.id.nativebtomadds)
        if (adView != null) {
            id = R.id.rv_savesticker
            val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.rv_savesticker)
            if (recyclerView != null) {
                binding =FragmentStickerSaveBinding(view as ConstraintLayout, recyclerView, adView)
                return binding.getRoot()
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onResume() {
        super.onResume()
        stickerlsit = ArrayList()
        stickerlsit = ShareHelper.listFilesIn(requireContext(),"STICKERITEM")

        // With fewer than four saved stickers the ad view is hidden, and four or more show it.
        binding.adView.isVisible = stickerlsit.size >= 4

        println( "SAVEGIF LIST"+stickerlsit )

        var stickercardadapter = SaveItemAdapter(requireContext(), object : OnItemClickListener {
            override fun onItemClick(anList: Int) {

                // The whole current list goes as an ArrayList copy under savedList, with the
                // tapped index as position, matching the card and GIF screens.
                startActivity(
                    Intent(requireContext(),
                        SaveGifCardPreview::class.java)
                        .putStringArrayListExtra(
                            "savedList",
                            ArrayList(stickerlsit))
                        .putExtra("position", anList)
                )

            }
        }, stickerlsit)
        // A new adapter on each resume replaces the old one, so the list reflects the latest scan.
        binding.recyclerView.adapter = stickercardadapter

    }
}
