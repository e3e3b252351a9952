/*
 * Drives the save-choice screen with the same steps as the share-choice fragment, but inflates a
 * different layout while still binding it through PhotoOnCardShareBinding. The layout must
 * therefore provide the same ids with the same view types. It reads the shared activity-scoped
 * SharedPosterViewModel and observes shareWithPhoto through SaveShareObserver. It attaches
 * save-specific handlers to both checkboxes and the yes/no buttons, and each observer and handler
 * is given this fragment and its public selection flags. Unlike the share fragment, it does not
 * touch the action bar.
 */
package com.dramevex.allwishes3dGif.ui.activies.poster

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBindings
import app.poster.listeners.SaveShareObserver
import com.google.android.material.card.MaterialCardView
import com.dramevex.allwishes3dGif.R
import com.zipoapps.ads.PhShimmerBannerAdView
import app.ui.PhotoOnCardShareBinding
import listeners.SaveCheckWithPhotoClickListener
import listeners.SaveCheckWithoutPhotoClickListener
import listeners.SaveNoClickListener
import listeners.SaveYesClickListener
import viewmodels.SharedPosterViewModel

class PhotoOnSaveFragment : Fragment() {
    /**
     * Public JVM fields, starting false, reachable by the observer and listeners that receive this
     * fragment.
     */
    @JvmField var withPhotoSelected = false
    @JvmField var withoutPhotoSelected = false


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            it.getString("param1")
            it.getString("param2")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // fragment_photo_on_save is bound with the card-share binding type, so any id or type
        // mismatch in this layout is caught by the checks below rather than at compile time.
        val view = layoutInflater.inflate(R.layout.fragment_photo_on_save, container, false)
        // Every required view is checked in order; the first missing one is reported by its id
        var missingId = R.id.ad_photo_share
        // Stops at the first missing view and throws a NullPointerException naming it through
        // missingId, which always holds the id being looked up at that moment.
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

        // Same activity-scoped instance the share fragment uses, created lazily on first access
        // just below.
        val viewModel by lazy { ViewModelProvider(requireActivity())[SharedPosterViewModel::class.java] }

        // Observe shareWithPhoto from ViewModel
        viewModel.shareWithPhoto.observe(viewLifecycleOwner, SaveShareObserver(this))


        // The integer arguments differ from the share screen: 1 for the with-photo checkbox, yes
        // and no buttons, and 2 for the without-photo checkbox.
        binding.checkWithPhoto.setOnClickListener(SaveCheckWithPhotoClickListener(this,1))

        binding.checkWithoutPhoto.setOnClickListener(SaveCheckWithoutPhotoClickListener(this,2))

        binding.yesBtn.setOnClickListener(SaveYesClickListener(this,1))

        binding.noBtn.setOnClickListener(SaveNoClickListener(this,1))

        return binding.root
    }

    /**
     * Declared after onCreateView, but it is still set there before any handler can read it.
     */
    lateinit var binding: PhotoOnCardShareBinding
    companion object {
        const val initialValue = 0
    }
}
