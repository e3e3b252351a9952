/*
 * Lists the files ShareHelper reports under the CARDITEM key and opens SaveGifCardPreview for the
 * tapped one. onCreateView builds the view binding by hand and fails fast when a required child
 * view is absent. onResume, which the lifecycle runs after onCreateView, rescans the files,
 * toggles the banner and sets a new adapter, so items saved elsewhere appear when the user
 * returns.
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
import app.ui.FragmentCardSaveBinding
import com.dramevex.allwishes3dGif.R
import com.dramevex.allwishes3dGif.ui.saved.SaveGifCardPreview
import com.zipoapps.ads.PhShimmerBannerAdView

class CardSaveFragment : Fragment() {
    lateinit var binding: FragmentCardSaveBinding
    lateinit var cardlist: List<String>

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        val view = layoutInflater.inflate(R.layout.fragment_card_save, container, false)
        // Holds the ID being looked up, so the exception below names the first view that is
        // missing. For example, with the ad view present but no list view, it names rv_savecard.
        var id = R.id.nativebtomadds
        val adView = ViewBindings.findChildViewById<PhShimmerBannerAdView>(view, R.id.nativebtomadds)
        if (adView != null) {
            id = R.id.rv_savecard
            val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.rv_savecard)
            if (recyclerView != null) {
                binding =
                    FragmentCardSaveBinding(view as ConstraintLayout, recyclerView, adView)
                return binding.root
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }


    override fun onResume() {
        super.onResume()
        cardlist = ArrayList()
        cardlist = ShareHelper.listFilesIn(requireContext(),"CARDITEM")
        // The banner shows only from four saved files up. With three, isVisible set to false hides
        // it as GONE.
        binding.adView.isVisible = cardlist.size >= 4
        var Cardadapter = SaveItemAdapter(requireContext(), object : OnItemClickListener {
            override fun onItemClick(anList: Int) {
                // cardlist is read at click time and copied to an ArrayList, the type this extra
                // requires. The preview gets the whole list and the tapped index.
                startActivity(
                    Intent(requireContext(),
                        SaveGifCardPreview::class.java)
                        .putStringArrayListExtra(
                            "savedList",
                            ArrayList(cardlist))
                        .putExtra("position", anList)
                )
            }
        }, cardlist)
        binding.recyclerView.adapter = Cardadapter


    }
}
