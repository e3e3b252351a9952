/*
 * Builds poster cards from the chosen background and from the profile kept in the PosterProfile
 * preferences and the Profile folder. onCreateView decodes the saved photo into croppedBitmap and
 * a shared holder, and passes RootViewModel's poster categories to CardUrlsFunction. It also has
 * ProfileCardsObserver watch cardUrlsLiveData with the profile texts and that holder. proceed
 * opens the edit dialog, whose listeners share one preferences editor and croppedBitmap. Share and
 * save both run render, which captures the visible card twice and hands the two bitmaps on through
 * the shared view model.
 */
package com.dramevex.allwishes3dGif.ui.activies.poster

import android.app.AlertDialog
import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.adapters.WishAdapter
import app.poster.listeners.AvatarResetClickListener
import app.poster.listeners.CardUrlsFunction
import app.poster.listeners.CropConfirmClickListener
import app.poster.listeners.DialogClickListener
import app.poster.listeners.FunctionObserverWrapper
import app.poster.listeners.ProfileCardsObserver
import app.poster.listeners.ResetClickListener
import app.poster.listeners.SaveProfileClickListener
import app.poster.listeners.SharedViewModelProvider
import app.share.ShareHelper
import app.ui.ProfileEditBinding
import com.dramevex.allwishes3dGif.R
import com.dramevex.allwishes3dGif.ui.model.PosterShareModel
import com.dramevex.allwishes3dGif.ui.model.ViewTypeModel
import io.getstream.avatarview.AvatarView
import kotlinx.coroutines.CoroutineScope
import viewmodels.RootViewModel
import java.io.File
import kotlin.jvm.internal.Ref

/**
 * The card maker: the background chosen in BackgroundListFragment (args position and filePath)
 * under six designs, each showing the user's profile (name, company, mobile, website, photo).
 */
class CreateCardFragment : Fragment() {

    /**
     * findViewById results go into non-null parameters, so a missing viewPager or progressBar id
     * throws when the Binding is built.
     */
    class Binding(val root: View, val viewPager: ViewPager2, val progressBar: ProgressBar)

    var categoryName = ""
    var position = 0
    val cardItems = ArrayList<ViewTypeModel>()
    val cardUrlsLiveData = MutableLiveData<List<String>>()

    // The cropped photo: posted by CropConfirmClickListener and read by SaveProfileClickListener, one live data.
    val croppedBitmap = MutableLiveData<Bitmap?>()
    val imageLiveData: LiveData<Bitmap?> get() = croppedBitmap

    lateinit var adapter: WishAdapter
    lateinit var binding: Binding
    private lateinit var preferences: SharedPreferences
    /**
     * Taken once in onCreate and handed to both ResetClickListener and SaveProfileClickListener,
     * so changes made through either collect in this one editor.
     */
    private lateinit var editor: SharedPreferences.Editor
    private val sharedViewModel by lazy(SharedViewModelProvider(this))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing bundle or key gives position 0 and an empty categoryName, which holds the
        // filePath argument.
        position = arguments?.getInt("position") ?: 0
        categoryName = arguments?.getString("filePath") ?: ""
        preferences = requireContext().getSharedPreferences("PosterProfile", Context.MODE_PRIVATE)
        editor = preferences.edit()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_create_card, container, false)
        binding = Binding(view, view.findViewById(R.id.viewPager), view.findViewById(R.id.progressBar))

        // The saved profile: texts from the preferences, the photo from the Profile folder
        val name = preferences.getString("U_NAME", "")!!
        // A mutable holder: ProfileCardsObserver receives the holder itself, so a later change to
        // element is visible through it.
        val imageRef = Ref.ObjectRef<Bitmap?>()
        // With no profile files, lastOrNull gives null, and decodeFile gives null for an
        // unreadable file; either way the cards start without a photo.
        imageRef.element = ShareHelper.listProfileFiles(requireContext()).lastOrNull()?.let { BitmapFactory.decodeFile(it) }
        croppedBitmap.value = imageRef.element

        val activity = requireActivity()
        // Cached in a static field and created only when that field is empty, scoped to the
        // activity; later views reuse the cached instance.
        if (RootViewModel.instance == null) {
            RootViewModel.instance = ViewModelProvider(
                activity,
                ViewModelProvider.AndroidViewModelFactory.getInstance(activity.applicationContext as Application)
            )[RootViewModel::class.java]
        }
        // Observers bound to viewLifecycleOwner are removed when the view is destroyed, so each
        // onCreateView adds fresh ones without doubling up.
        RootViewModel.instance!!.posterMakerCategories.observe(viewLifecycleOwner, FunctionObserverWrapper(CardUrlsFunction(this)))
        // The texts are read once here, and missing keys give empty strings; later edits to the
        // preferences do not reach these string arguments.
        cardUrlsLiveData.observe(
            viewLifecycleOwner,
            ProfileCardsObserver(this, name, preferences.getString("U_CNAME", "")!!, preferences.getString("U_MOBILE", "")!!,
                preferences.getString("U_WEBNAME", "")!!, imageRef)
        )

        view.findViewById<View>(R.id.btn_profile).setOnClickListener { proceed() }
        view.findViewById<View>(R.id.btn_share).setOnClickListener { render(R.id.action_createCardFragment_to_photoOnCardShareFragment) }
        view.findViewById<View>(R.id.btn_save).setOnClickListener { render(R.id.action_createCardFragment_to_photoOnSaveFragment) }

        // Without a profile the user is asked to make one first, or goes back
        if (name.isEmpty() && savedInstanceState == null) {
            // getButton returns null before show, so the listeners are attached afterwards. Set
            // this way, they replace the built-in dismissal and leave ResetClickListener to close
            // the dialog. setCancelable(false) blocks the back key and outside taps.
            val dialog = AlertDialog.Builder(requireContext()).setTitle("Create your profile")
                .setMessage("Your name and photo are shown on the posters.")
                .setPositiveButton("Proceed", null).setNegativeButton("Cancel", null).setCancelable(false).create()
            dialog.show()
            // The first argument tells the shared listener which button it serves: 1 for Proceed,
            // 0 for Cancel.
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(ResetClickListener(1, editor, this, dialog))
            dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setOnClickListener(ResetClickListener(0, editor, this, dialog))
        }
        return view
    }

    /** Opens the profile dialog: the four fields and the photo, picked and cropped, then saved. */
    fun proceed() {
        val view = layoutInflater.inflate(R.layout.profile_edit_dialog, null, false)
        val profile = ProfileEditBinding(
            view as FrameLayout, view.findViewById(R.id.iv_back), view.findViewById(R.id.btn_cancel_crop),
            view.findViewById(R.id.btn_crop), view.findViewById(R.id.left_panel), view.findViewById(R.id.right_panel),
            view.findViewById(R.id.et_company), view.findViewById(R.id.et_mobile), view.findViewById(R.id.et_user_name),
            view.findViewById(R.id.et_website), view.findViewById(R.id.avatar), view.findViewById(R.id.iv_edit_image),
            view.findViewById(R.id.crop_view), view.findViewById(R.id.iv_bg_edit)
        )
        // The fields hold: phoneInput the name, nameInput the company, emailInput the mobile, addressInput the website
        profile.phoneInput.setText(preferences.getString("U_NAME", ""))
        profile.nameInput.setText(preferences.getString("U_CNAME", ""))
        profile.emailInput.setText(preferences.getString("U_MOBILE", ""))
        profile.addressInput.setText(preferences.getString("U_WEBNAME", ""))
        profile.avatar.loadImage(croppedBitmap.value ?: R.drawable.add_profile)

        profile.avatar.setOnClickListener(DialogClickListener(0, this, profile))
        view.findViewById<View>(R.id.iv_edit_image).setOnClickListener(DialogClickListener(0, this, profile))
        view.findViewById<View>(R.id.btn_crop).setOnClickListener(CropConfirmClickListener(profile, this))
        // Hides the crop panel and shows the form again, the reverse of PickResultCallback; the
        // cancel-crop and back buttons share this listener.
        val closeCrop = View.OnClickListener {
            profile.leftPanel.visibility = View.GONE
            profile.rightPanel.visibility = View.VISIBLE
        }
        view.findViewById<View>(R.id.btn_cancel_crop).setOnClickListener(closeCrop)
        view.findViewById<View>(R.id.iv_back).setOnClickListener(closeCrop)

        // Cancel keeps the default handling and just dismisses. Save is rewired after show, so it
        // closes the dialog only through its listener, and AvatarResetClickListener gets the
        // binding but not the dialog.
        val dialog = AlertDialog.Builder(requireContext()).setView(view)
            .setPositiveButton("Save", null).setNeutralButton("Reset", null).setNegativeButton("Cancel", null).create()
        dialog.show()
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(SaveProfileClickListener(this, profile, editor, dialog))
        dialog.getButton(AlertDialog.BUTTON_NEUTRAL).setOnClickListener(AvatarResetClickListener(profile))
    }

    /** The card of the design on screen drawn with and without the photo, handed to the share or save screen. */
    private fun render(action: Int) {
        // ViewPager2 holds its pages in an internal RecyclerView, its first child; that child is
        // used to reach the current page's view.
        val pages = binding.viewPager.getChildAt(0) as RecyclerView
        // No holder exists when the current page is not laid out, and a page lacking cl_main ends
        // up here too; render then returns without sharing.
        val page = pages.findViewHolderForAdapterPosition(binding.viewPager.currentItem)?.itemView?.findViewById<View>(R.id.cl_main) ?: return
        val withPhoto = ShareHelper.captureView(page)
        val avatars = ArrayList<View>()
        collectAvatars(page, avatars)
        // INVISIBLE rather than GONE keeps each avatar's space, so the second capture has the same
        // layout with only the photos blanked.
        avatars.forEach { it.visibility = View.INVISIBLE }
        val withoutPhoto = ShareHelper.captureView(page)
        // Visibility is restored within the same main-thread pass, so no frame shows the card
        // without its photos.
        avatars.forEach { it.visibility = View.VISIBLE }
        sharedViewModel.shareWithPhoto.value = PosterShareModel(withPhoto, withoutPhoto)
        findNavController().navigate(action)
    }

    private fun collectAvatars(view: View, into: ArrayList<View>) {
        if (view is AvatarView) into.add(view)
        if (view is ViewGroup) for (i in 0 until view.childCount) collectAvatars(view.getChildAt(i), into)
    }

    /** A photo picked from the gallery or the camera goes into the crop view, which is then shown. */
    class PickResultCallback(private val binding: ProfileEditBinding, private val fragment: CreateCardFragment) : (Uri?) -> Unit {
        override fun invoke(uri: Uri?) {
            // Returns without changing panels when the uri is null, the stream cannot be opened,
            // or the data does not decode; use closes the stream after decoding.
            val bitmap = uri?.let { fragment.requireContext().contentResolver.openInputStream(it)?.use(BitmapFactory::decodeStream) } ?: return
            binding.cropView.setImageBitmap(bitmap)
            binding.rightPanel.visibility = View.GONE
            binding.leftPanel.visibility = View.VISIBLE
        }
    }

    /** Stores the profile photo in the Profile folder, where the card maker finds it next time. */
    class SaveCardTask(private val imageRef: Ref.ObjectRef<Bitmap?>, fragment: CreateCardFragment) : suspend (CoroutineScope) -> Unit {
        private val folder = File(fragment.requireContext().getExternalFilesDir(null), "Profile")

        override suspend fun invoke(scope: CoroutineScope) {
            // With an empty holder nothing is written, so any earlier profile.png stays as it was.
            val bitmap = imageRef.element ?: return
            folder.mkdirs()
            // Each save overwrites the single profile.png; PNG ignores the quality value, and use
            // closes the stream even if compress throws.
            File(folder, "profile.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
    }
}
