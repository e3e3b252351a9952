/*
 * Builds the home screen by inflating its layout, failing early if any required view is missing,
 * and wrapping the six category cards and the toolbar in one binding object. It then shows that
 * layout, attaches the cached shared view model, sets the toolbar title and gives each card its
 * own click listener. The binding must exist before the toolbar and listener setup, since both
 * reach their views through it.
 */
package com.dramevex.allwishes3dGif.ui.activies

import android.app.Application
import android.os.Bundle
import android.view.View
import android.widget.ScrollView
import androidx.appcompat.app.AppCompatActivity
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBindings
import app.share.ShareUtils
import app.ui.SixCardBinding
import app.ui.ToolbarTitleBinding
import viewmodels.RootViewModel
import com.dramevex.allwishes3dGif.R
import com.zipoapps.ads.PhShimmerBannerAdView
import listeners.CardClickListener
import listeners.FrameClickListener
import listeners.GifClickListener
import listeners.QuotesClickListener
import listeners.StickerClickListener
import listeners.WallpaperClickListener

class SmHomeActivity : AppCompatActivity() {

    lateinit var binding: SixCardBinding
    lateinit var model: RootViewModel
    /**
     * Holds the "CATNAMEKEY" extra of the launching intent, or null when the intent did not set
     * it.
     */
    var categoryName: String?=null

    companion object{
        /**
         * Start position handed to five of the six card listeners; the quotes card passes 1
         * instead.
         */
        const val DEFAULT_POSITION = 0
    }
    override  fun onCreate(savedInstanceState: Bundle?){
        super.onCreate(savedInstanceState)
        val view: View = layoutInflater.inflate(R.layout.activity_sm_home, null, false)

        // Fails the same way a generated view binding does when a required view is missing
        fun <T : View> findRequiredView(id: Int): T =
            ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        // No reference to these three views is kept; the lookups only make onCreate throw if the
        // layout lacks them.
        findRequiredView<ScrollView>(R.id.bntlayout)
        findRequiredView<ConstraintLayout>(R.id.btnlayoutid)
        findRequiredView<PhShimmerBannerAdView>(R.id.homebottomadds)
        val toolbar = ToolbarTitleBinding.bind(findRequiredView<View>(R.id.includetoolbarid))
        val stickerCard = findRequiredView<CardView>(R.id.smStickerId)
        val cardCard = findRequiredView<CardView>(R.id.smcardid)
        val framedCard = findRequiredView<CardView>(R.id.smframedId)
        val gifCard = findRequiredView<CardView>(R.id.smgifid)
        val quotesCard = findRequiredView<CardView>(R.id.smquotesid)
        val wallpaperCard = findRequiredView<CardView>(R.id.smwallpapId)

        // The constructor takes the cards in this order: framed, card, quotes, sticker, gif,
        // wallpaper. The cast throws ClassCastException if the inflated root is not a
        // ConstraintLayout.
        binding = SixCardBinding(framedCard, cardCard, quotesCard, stickerCard, gifCard, wallpaperCard,
            view as ConstraintLayout, toolbar)
        setContentView(binding.root)

        // The view model is shared through a single cached instance
        if (RootViewModel.instance == null) {
            // Only the first activity to get here creates the model; every later onCreate reuses
            // the cached instance rather than asking its own provider.
            RootViewModel.instance = ViewModelProvider(this,
                    ViewModelProvider.AndroidViewModelFactory.getInstance(applicationContext as Application)).get(
                        RootViewModel::class.java)
        }
        model = RootViewModel.instance!!


        ShareUtils.setupToolbar(this, binding.titleBar.titleToolbar, getString(R.string.app_name));
        categoryName = intent.getStringExtra("CATNAMEKEY");

            binding.stickerCard.setOnClickListener(StickerClickListener(this, DEFAULT_POSITION))
            binding.cardsCard.setOnClickListener(CardClickListener(this, DEFAULT_POSITION))
            binding.gifCard.setOnClickListener(GifClickListener(this, DEFAULT_POSITION))
            // Quotes is the only card that starts at position 1.
            binding.quotesCard.setOnClickListener(QuotesClickListener(this, 1))
            binding.wallpaperCard.setOnClickListener(WallpaperClickListener(this, DEFAULT_POSITION))
            binding.framedCard.setOnClickListener(FrameClickListener(this, DEFAULT_POSITION))


    }
}
