/*
 * Lists the files ShareHelper reports under the SAVEQUOTES key and opens SaveQuotesPreivew for the
 * tapped quote. onCreateView wires the binding by hand and throws when a required child view is
 * missing. onResume, which the lifecycle runs after it, rescans the files, sets the banner
 * visibility and installs a new adapter, relying on binding already being set.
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
import app.ui.FragmentQuotesSaveBinding
import com.dramevex.allwishes3dGif.R
import com.dramevex.allwishes3dGif.ui.saved.SaveQuotesPreivew
import com.zipoapps.ads.PhShimmerBannerAdView

class QuotesSaveFragment : Fragment() {
    lateinit var binding: FragmentQuotesSaveBinding
    lateinit var quotessavelist : List<String>

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = layoutInflater.inflate(R.layout.fragment_quotes_save, container, false)
        // Names the view currently being looked up so the exception reports the first one missing,
        // checking the ad view before the list.
        var id = R.id.nativebtomadds
        val adView = ViewBindings.findChildViewById<PhShimmerBannerAdView>(view, R.id.nativebtomadds)
        if (adView != null) {
            id = R.id.rv_savequotes
            val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.rv_savequotes)
            if (recyclerView != null) {
                binding =FragmentQuotesSaveBinding(view as ConstraintLayout, recyclerView, adView)
                return binding.root
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }


    override fun onResume() {
        super.onResume()

        quotessavelist = ArrayList()
        quotessavelist = ShareHelper.listFilesIn(requireContext(),"SAVEQUOTES")
        // The banner appears only when at least four quotes are saved.
        binding.adView.isVisible = quotessavelist.size >= 4

        var quotsadapter = SaveItemAdapter(requireContext(), object : OnItemClickListener {
            override fun onItemClick(anList: Int) {

                // The list travels under the key quotesList, not savedList as it does for cards,
                // GIFs and stickers. The receiving activity gets this key along with the tapped
                // index as position.
                startActivity(Intent(requireContext(), SaveQuotesPreivew::class.java)
                    .putStringArrayListExtra(
                        "quotesList",
                        ArrayList(quotessavelist)
                    )
                    .putExtra("position", anList)
                )

            }
        }, quotessavelist)
        binding.recyclerView.adapter = quotsadapter

    }
}
