/*
 * Inflates the share-choice screen, checks that each required child view exists, and wraps seven
 * of them in a PhotoOnCardShareBinding. If any view is missing, it throws an exception naming the
 * first one. It then sets the host activity's action bar title and gets the activity-scoped
 * SharedPosterViewModel. It observes shareWithPhoto and attaches click handlers to both checkboxes
 * and the yes/no buttons. The observer and every handler receive this fragment, so they can reach
 * its binding and the two public selection flags.
 */
package com.dramevex.allwishes3dGif.ui.activies.poster

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBindings
import app.poster.listeners.ShareWithPhotoObserver
import com.google.android.material.card.MaterialCardView
import com.dramevex.allwishes3dGif.R
import com.zipoapps.ads.PhShimmerBannerAdView
import app.ui.PhotoOnCardShareBinding
import listeners.ShareNoClickListener
import listeners.ShareCheckWithPhotoClickListener
import listeners.ShareCheckWithoutPhotoClickListener
import listeners.ShareYesClickListener
import viewmodels.SharedPosterViewModel

class PhotoOnCardShareFragment : Fragment() {
    /**
     * Plain JVM fields, not Kotlin properties, so any code holding this fragment (such as the
     * observer and listeners built with `this`) reads and writes them directly; both start false.
     */
    @JvmField var withPhotoSelected = false
    @JvmField var withoutPhotoSelected = false


    /**
     * Only delegates to super; all setup happens in onCreateView.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /**
     * Assigned in onCreateView before any listener is attached; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: PhotoOnCardShareBinding


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // Uses the fragment's own layoutInflater rather than the inflater parameter; attachToRoot
        // is false because the returned view is attached by the fragment manager.
        val view = layoutInflater.inflate(R.layout.fragment_phot_on_card_share, container, false)
        // Every required view is checked in order; the first missing one is reported by its id
        var missingId = R.id.ad_photo_share
        // The labelled run block returns null at the first failed lookup. Because missingId is
        // updated before each lookup, the elvis throw names exactly that view; for example, if
        // iv_line is absent, the message carries R.id.iv_line's resource name. The ad view, reward
        // button, cards and line are only checked for presence and are not kept in the binding.
        binding = run bind@{
            if (ViewBindings.findChildViewById<PhShimmerBannerAdView>(view, missingId) == null) return@bind null
            missingId = R.id.btn_reward_ad
            if (ViewBindings.findChildViewById<ImageView>(view, missingId) == null) return@bind null
            missingId = R.id.card_with_photo
            if (ViewBindings.findChildViewById<MaterialCardView>(view, missingId) == null) return@bind null
            missingId = R.id.card_without_photo
            if (ViewBindings.findChildViewById<MaterialCardView>(view, missingId) == null) return@bind null
            missingId = R.id.checkwithphoto
            val checkWithPhoto = ViewBindings.findChildViewById<CheckBox>(view, missingId) ?: return@bind null
            missingId = R.id.chkwithoutphoto
            val checkWithoutPhoto = ViewBindings.findChildViewById<CheckBox>(view, missingId) ?: return@bind null
            missingId = R.id.iv_line
            if (ViewBindings.findChildViewById<ImageView>(view, missingId) == null) return@bind null
            missingId = R.id.iv_with_photo
            val withPhotoImage = ViewBindings.findChildViewById<ImageView>(view, missingId) ?: return@bind null
            missingId = R.id.iv_without_photo
            val withoutPhotoImage = ViewBindings.findChildViewById<ImageView>(view, missingId) ?: return@bind null
            missingId = R.id.nobtn
            val noBtn = ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@bind null
            missingId = R.id.yesbtn
            val yesBtn = ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@bind null
            // The root must be a ConstraintLayout or this cast throws ClassCastException, and the
            // arguments must stay in the binding constructor's parameter order.
            PhotoOnCardShareBinding(
                view as ConstraintLayout,
                checkWithPhoto,
                checkWithoutPhoto,
                withPhotoImage,
                withoutPhotoImage,
                noBtn,
                yesBtn
            )
        } ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))

        // Initialize ActionBar title
        val actionBar = (activity as AppCompatActivity?)!!.supportActionBar!!
        // The preceding line needs a host that is an AppCompatActivity with a support action bar
        // set; otherwise the cast or the !! throws before the title is written.
        actionBar.title = "All Wishes 3D GIF"

        // The lazy delegate defers the ViewModelProvider lookup until the next line. Scoping it to
        // requireActivity() gives every fragment in the same activity the same
        // SharedPosterViewModel instance.
        val viewModel by lazy { ViewModelProvider(requireActivity())[SharedPosterViewModel::class.java] }

        // Observe shareWithPhoto from ViewModel
        viewModel.shareWithPhoto.observe(viewLifecycleOwner, ShareWithPhotoObserver(this))

        // Handlers are attached only after binding is set; the with-photo checkbox, without-photo
        // checkbox and yes button pass 2, and the no button passes 1.
        binding.checkWithPhoto.setOnClickListener(ShareCheckWithPhotoClickListener(this, 2))

        binding.checkWithoutPhoto.setOnClickListener(ShareCheckWithoutPhotoClickListener(this, 2))

        binding.yesBtn.setOnClickListener(ShareYesClickListener(this, 2))

        binding.noBtn.setOnClickListener(ShareNoClickListener(this, 1))


        // binding.root is the same view inflated above, now owned by the fragment's view
        // lifecycle.
        return binding.root
    }

    companion object {
        const val initialValue = 0
    }
}
