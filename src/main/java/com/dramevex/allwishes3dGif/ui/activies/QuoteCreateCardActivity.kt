/*
 * Builds a quote card on screen: the quote text from the launching intent is placed in a text
 * sticker inside a sticker view in the card container, and the user decorates it through tool
 * icons. `iconBtn` routes each icon tap. It either opens a dialog wired to listener classes, or
 * shows the `rv` list after refilling the text-editor view model's colour or font list. Picked
 * colours and fonts reach the text stickers through `ColorPickListener` and `FontPickListener`.
 * Images from the gallery or camera arrive in `onActivityResult` and either replace the background
 * or become new sticker images, depending on `selectionMode`. `onCreate` must run first, because
 * every `lateinit` field the other methods touch is set there or on first use.
 */
package com.dramevex.allwishes3dGif.ui.activies

import android.annotation.SuppressLint
import android.app.Application
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.text.Editable
import android.text.Layout
import android.text.TextWatcher
import android.view.View
import android.view.Window
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.adapters.BgAdapter
import app.config.AppConfig
import editor.TextEditorViewModel
import app.listeners.AddImageCameraListener
import app.listeners.AddImageCancelListener
import app.listeners.AddImageGalleryListener
import app.listeners.BgColorListener
import app.listeners.BgPickListener
import app.listeners.ColorsObserver
import app.listeners.DialogCancelListener
import app.listeners.FontsObserver
import app.listeners.FramesDismissListener
import app.listeners.FramesObserver
import app.listeners.GetContentCallback
import app.listeners.QuoteNextClick
import app.listeners.SelectBgListener
import app.listeners.SelectCancelListener
import app.listeners.SelectFromCameraListener
import app.listeners.SelectFromGalleryListener
import app.listeners.SmAddTextClick
import app.listeners.SmCloseClick
import app.listeners.QuoteTextObserver
import app.listeners.StickersDismissListener
import app.listeners.StickersObserver
import app.listeners.TakePictureCallback
import app.share.OnItemClickListener
import app.share.ShareUtils
import app.share.StickerImageView
import app.share.DragScaleTouchListener
import app.stickers.TextSticker
import app.stickers.TextStickerView
import app.ui.FormBinding
import app.ui.FramesBinding
import app.ui.QuoteCreateCardBinding
import app.ui.RecyclerListBinding
import app.ui.QuoteImageDialogBinding
import app.ui.QuoteTextDialogBinding
import com.dramevex.allwishes3dGif.R
import com.dramevex.allwishes3dGif.new_models.Personalize
import com.dramevex.allwishes3dGif.ui.model.ColorModel
import com.dramevex.allwishes3dGif.ui.model.FontsModel
import java.net.URLEncoder
import kotlin.jvm.internal.Ref
import viewmodels.PersonalizeViewModel
import viewmodels.QuotesCreateCardViewModel
import premium.AppContainer
import viewmodels.RootViewModel

/**
 * Many fields are `lateinit` and are assigned either in `onCreate` or in the method that first
 * opens a dialog, so reading one earlier throws UninitializedPropertyAccessException.
 */
class QuoteCreateCardActivity : AppCompatActivity() {
    lateinit var binding: QuoteCreateCardBinding
    /**
     * Holds the shared `RootViewModel.instance`, so its LiveData (`personalize`, `quoteDataLive`)
     * can be reached from other screens that use the same instance.
     */
    lateinit var smMainViewModel: RootViewModel
    lateinit var quotesCreateCardViewModel: QuotesCreateCardViewModel
    var selectedImageUri: Uri? = null
    /**
     * Replaced by a new Dialog on every tap of the add-photo icon, so it refers only to the dialog
     * opened last.
     */
    lateinit var selectImgDialog: Dialog
    lateinit var smDialog: Dialog
    /**
     * `onActivityResult` compares this with "ABC" to route an incoming image to the background;
     * any other value, including the empty default, makes the image a new sticker.
     */
    var selectionMode: String = ""
    /**
     * Three text stickers share every colour and font pick, but `onCreate` attaches only
     * `textSticker2` to a view.
     */
    lateinit var textSticker1: TextSticker
    lateinit var textSticker2: TextSticker
    lateinit var textSticker3: TextSticker
    /**
     * All three views receive the text typed into `drawingInputFake`.
     */
    lateinit var textStickerView1: TextStickerView
    lateinit var textStickerView2: TextStickerView
    lateinit var textStickerView3: TextStickerView
    private val defaultTextColor = Color.parseColor("#3F414E")
    /**
     * Read from the "QuoteKey" extra in `onCreate`; a missing extra becomes the four-letter string
     * "null" through `toString` on null.
     */
    private var quoteKey: String = ""
    /**
     * These two request codes are the only ones `onActivityResult` acts on; any other code falls
     * through both branches and does nothing.
     */
    val galleryRequestCode = 1
    val cameraRequestCode = 2
    /**
     * Reassigned for every gallery or camera image added as a sticker, so it points only to the
     * last one created.
     */
    lateinit var stickerImageView: StickerImageView
    private val accentColor: Int = Color.parseColor("#FFC107")
    private var inputEditText: EditText? = null
    /**
     * Scoped to this activity; holds the colour and font lists and the selection LiveData that
     * `iconBtn` refills and observes.
     */
    private lateinit var textEditorViewModel: TextEditorViewModel
    /**
     * Both are recreated on each call to `showImageBgDialog`, so earlier dialogs and bindings are
     * no longer referenced here.
     */
    lateinit var imageBgDialog: Dialog
    lateinit var imageBgBinding: RecyclerListBinding
    lateinit var textBinding: FormBinding
    /**
     * Registered as a field initializer, which runs before the activity is created, as
     * `registerForActivityResult` requires; results go to `TakePictureCallback`, not to
     * `onActivityResult`.
     */
    val takePictureLauncher: ActivityResultLauncher<Uri> =
        registerForActivityResult(ActivityResultContracts.TakePicture(), TakePictureCallback(this))
    /**
     * Same registration timing; the picked content URI is delivered to `GetContentCallback`.
     */
    val getContentLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.GetContent(), GetContentCallback(this))
    companion object{
        // Passed as an argument to many listener constructors in this class.
        const val ZERO = 0
    }

    /**
     * Opens a cancellable, untitled dialog listing background images. The list is built from the
     * `bg` names in `personalize`, turned into URLs, and refilled whenever that LiveData changes
     * while this observer is attached.
     */
    fun showImageBgDialog(context: Context) {
        imageBgDialog = Dialog(context, R.style.Theme_Dialog)

        imageBgBinding = RecyclerListBinding.inflate(layoutInflater)

        imageBgDialog.setCancelable(true)
        imageBgDialog.setCanceledOnTouchOutside(true)
        imageBgDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        imageBgDialog.setContentView(imageBgBinding.root)
        imageBgDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        // The cancel button is looked up on the dialog's inflated content, which is
        // `imageBgBinding.root`.
        imageBgDialog.findViewById<ImageView>(R.id.cancelbtnid).setOnClickListener(
            DialogCancelListener(this@QuoteCreateCardActivity,ZERO))


        with(imageBgBinding) {
            pickColorText.setOnClickListener(BgColorListener(this@QuoteCreateCardActivity,context))
            // One observer at a time, for the dialog last opened; if personalize already
            // holds a value, LiveData delivers it as soon as the activity is active, so the list
            // fills on open.
            smMainViewModel.personalize.removeObservers(this@QuoteCreateCardActivity)
            smMainViewModel.personalize.observe(this@QuoteCreateCardActivity, FunctionObserver {
                // Both `!!` and the cast mean that a null `personalize` value or a null `bg` list
                // throws NullPointerException inside the observer.
                val bgArrayList = (it as Personalize?)?.bg!!
                val updatedArrayList =
                    bgArrayList.map {
                        // the base url is read from the remote config once and then kept
                        if (AppConfig.baseUrl == null) {
                            AppConfig.baseUrl = AppContainer.getInstance().remoteConfig.getString(
                                "base_url",
                                "https://media.example"
                            )
                        }
                        // Example: with base "B" and name "Rose Gold.jpg", URLEncoder turns the
                        // space into "+", giving "B/Personalize/BG/Rose+Gold.jpg".
                        val baseurl = AppConfig.baseUrl!!
                        "" + baseurl + "/Personalize/BG/" + URLEncoder.encode(
                            it,
                            "UTF-8"
                        )
                    }
                // The adapter shows the encoded URLs while `BgPickListener` gets the raw names;
                // `map` keeps order, so position n means the same entry in both lists.
                imageBgBinding.recyclerView.adapter = BgAdapter(
                    updatedArrayList,
                    BgPickListener(
                        bgArrayList,
                        this@QuoteCreateCardActivity
                    )
                )
            })
            // Hidden right away rather than when data arrives, so an empty `personalize` leaves an
            // empty list with no progress shown.
            progress.visibility = View.GONE
        }

        imageBgDialog.show()
    }


    // Handles the clicks of the tool icons
    fun iconBtn(view: View) {
        // Matches the tapped view against the binding's icons; every view not listed, the font
        // tool among them, falls into the `else` branch.
        when (view) {
            binding.textIcon -> {
                binding.rv.visibility = View.GONE
                // A new dialog per tap; `smDialog` is replaced and then handed to the listeners
                // through the activity.
                smDialog = Dialog(this@QuoteCreateCardActivity, R.style.Theme_Dialog)
                with(QuoteTextDialogBinding.inflate(layoutInflater)) {
                    smDialog.setCanceledOnTouchOutside(true)
                    smDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                    smDialog.setCancelable(true)
                    smDialog.setContentView(root)
                    smDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                    // Removing first ensures only one `QuoteTextObserver`, bound to this dialog's
                    // binding, receives quote data; without it each tap would stack another
                    // observer.
                    smMainViewModel.quoteDataLive.removeObservers(this@QuoteCreateCardActivity)
                    smMainViewModel.quoteDataLive.observe(
                        this@QuoteCreateCardActivity,
                        QuoteCreateCardActivity.FunctionObserver(
                            QuoteTextObserver(this, this@QuoteCreateCardActivity,this@QuoteCreateCardActivity)
                        )
                    )
                    // The add-text and close listeners receive the activity, through which they
                    // can reach `smDialog` and the stickers.
                    writeTextId.setOnClickListener(
                        SmAddTextClick(
                            this@QuoteCreateCardActivity,this@QuoteCreateCardActivity ))
                    closeBtnId.setOnClickListener(SmCloseClick(
                        this@QuoteCreateCardActivity,ZERO
                    ))
                    smDialog.show()
                }

            }

            // Offers gallery, camera and background choices in a layout inflated by resource id,
            // so its views are found with `findViewById` rather than a binding.
            binding.addPhotoIcon -> {
                binding.rv.visibility = View.GONE
                selectImgDialog = Dialog(this@QuoteCreateCardActivity, R.style.Theme_Dialog)
                selectImgDialog.setCancelable(true)
                selectImgDialog.setCanceledOnTouchOutside(true)
                selectImgDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                selectImgDialog.setContentView(R.layout.select_image_dialog)
                selectImgDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

                val fromGalleryId = selectImgDialog.findViewById<TextView>(R.id.fromGallery)
                val fromCameraId = selectImgDialog.findViewById<TextView>(R.id.fromCamera)
                val backgroundImgId = selectImgDialog.findViewById<TextView>(R.id.backgroundimgid)
                val selectImgCancelBtn = selectImgDialog.findViewById<TextView>(R.id.selectimgcanclebtnid)

                fromGalleryId.setOnClickListener(SelectFromGalleryListener(this@QuoteCreateCardActivity,ZERO))
                fromCameraId.setOnClickListener(SelectFromCameraListener(this@QuoteCreateCardActivity,ZERO))
                // `SelectBgListener` receives the activity twice, once in each of two parameter
                // positions of its constructor.
                backgroundImgId.setOnClickListener(SelectBgListener(
                    ZERO,this@QuoteCreateCardActivity, this@QuoteCreateCardActivity
                ))
                selectImgCancelBtn.setOnClickListener(SelectCancelListener(this@QuoteCreateCardActivity))

                selectImgDialog.show()
            }

            binding.imageIcon -> {

                binding.rv.visibility = View.GONE
                // the listeners share the dialog through this reference
                val addImageDialog = Ref.ObjectRef<Dialog>()
                // The dialog is created before the binding is inflated and configured inside
                // `with`, so each listener gets the same `Ref` holding the fully built dialog.
                addImageDialog.element = Dialog(this@QuoteCreateCardActivity, R.style.Theme_Dialog)

                with(QuoteImageDialogBinding.inflate(layoutInflater)){
                    addImageDialog.element.setCanceledOnTouchOutside(true)
                    addImageDialog.element.requestWindowFeature(Window.FEATURE_NO_TITLE)
                    addImageDialog.element.setCancelable(true)
                    addImageDialog.element.setContentView(root)
                    addImageDialog.element.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                    fromGalleryId.setOnClickListener(
                        AddImageGalleryListener(this@QuoteCreateCardActivity,addImageDialog)
                    )
                    // The camera, gallery and close listeners all share `addImageDialog`, so any
                    // one of them can reach the dialog that is open.
                    fromCameraId.setOnClickListener(AddImageCameraListener(ZERO, this@QuoteCreateCardActivity,addImageDialog))
                    selectImgCloseBtn.setOnClickListener(AddImageCancelListener(
                        addImageDialog,ZERO))
                    addImageDialog.element.show()
                }
            }

            // Frames and stickers both use `FramesBinding`; they differ in the observer and
            // dismiss listener they attach.
            binding.frameIcon -> {
                binding.rv.visibility = View.GONE
                val framesDialog = Dialog(this@QuoteCreateCardActivity, R.style.Theme_Dialog)

                val framesBinding = FramesBinding.inflate(layoutInflater)

                framesDialog.setCancelable(true)
                framesDialog.setCanceledOnTouchOutside(true)
                framesDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                framesDialog.setContentView(framesBinding.root)
                framesDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

                // This removes every observer of `personalize` from this activity, including one
                // left by the background or sticker dialog; only the frames observer stays.
                smMainViewModel.personalize.removeObservers(this@QuoteCreateCardActivity)
                smMainViewModel.personalize.observe(this@QuoteCreateCardActivity,
                    FunctionObserver(FramesObserver(framesBinding, this@QuoteCreateCardActivity, framesDialog))
                )

                framesBinding.cancelButton.setOnClickListener(
                    FramesDismissListener(framesDialog,ZERO)
                )

                framesDialog.show()
            }

            // Reuses the frames layout and changes only its title text, so the stickers dialog has
            // the same views as the frames dialog.
            binding.stickerIcon -> {
                binding.rv.visibility = View.GONE
                val stickersDialog = Dialog(this@QuoteCreateCardActivity, R.style.Theme_Dialog)

                val framesBinding = FramesBinding.inflate(layoutInflater)

                stickersDialog.setCancelable(true)
                stickersDialog.setCanceledOnTouchOutside(true)
                stickersDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                stickersDialog.setContentView(framesBinding.root)
                stickersDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                framesBinding.titleText.setText("Stickers")

                // As with frames, whichever of the background, frames or stickers dialogs opened
                // last owns the only `personalize` observer.
                smMainViewModel.personalize.removeObservers(this@QuoteCreateCardActivity)
                smMainViewModel.personalize.observe(this@QuoteCreateCardActivity,
                    FunctionObserver(StickersObserver(framesBinding, this@QuoteCreateCardActivity, stickersDialog)) )

                framesBinding.cancelButton.setOnClickListener(
                    StickersDismissListener(stickersDialog,ZERO)
                )

                stickersDialog.show()
            }

            // Shows the inline `rv` list instead of a dialog; the list is cleared and refilled
            // with 23 colours, so repeated taps do not grow it.
            binding.colorIcon -> {
                binding.rv.visibility = View.VISIBLE
                textEditorViewModel.colors.clear()
                textEditorViewModel.colors.add(ColorModel(Color.parseColor("#FFBE18")))
                textEditorViewModel.colors.add(ColorModel(Color.parseColor("#138EFF")))
                textEditorViewModel.colors.add(ColorModel(Color.parseColor("#C41BFF")))
                textEditorViewModel.colors.add(ColorModel(Color.parseColor("#05B837")))
                textEditorViewModel.colors.add(ColorModel(Color.parseColor("#04ECC2")))
                textEditorViewModel.colors.add(ColorModel(Color.parseColor("#FF003D")))
                textEditorViewModel.colors.add(ColorModel(Color.parseColor("#FF9874")))
                textEditorViewModel.colors.add(ColorModel(Color.parseColor("#FF00C7")))
                textEditorViewModel.colors.add(ColorModel(Color.parseColor("#935F11")))
                textEditorViewModel.colors.add(ColorModel(Color.parseColor("#00FF19")))
                textEditorViewModel.colors.add(ColorModel(Color.parseColor("#5BC4FF")))
                textEditorViewModel.colors.add(ColorModel(Color.parseColor("#EEFF41")))
                textEditorViewModel.colors.add(ColorModel(Color.parseColor("#E65100")))
                textEditorViewModel.colors.add(ColorModel(Color.parseColor("#B0BEC5")))
                textEditorViewModel.colors.add(ColorModel(Color.parseColor("#000000")))
                textEditorViewModel.colors.add(ColorModel(Color.parseColor("#29B37A")))
                textEditorViewModel.colors.add(ColorModel(Color.parseColor("#2968B3")))
                textEditorViewModel.colors.add(ColorModel(Color.parseColor("#B37429")))
                textEditorViewModel.colors.add(ColorModel(Color.parseColor("#F52923")))
                textEditorViewModel.colors.add(ColorModel(Color.parseColor("#F3D80E")))
                textEditorViewModel.colors.add(ColorModel(Color.parseColor("#920EF3")))
                textEditorViewModel.colors.add(ColorModel(Color.parseColor("#E998F0")))
                textEditorViewModel.colors.add(ColorModel(Color.parseColor("#AD98F0")))
                // `postValue` hands the list over asynchronously on the main thread, so observers
                // of `colorsLive` see it after this method returns.
                textEditorViewModel.colorsLive.postValue(textEditorViewModel.colors)

                //Customization Tools Listeners
                textEditorViewModel.colorSelected.removeObservers(this)
                textEditorViewModel.colorSelected.observe(
                    this,
                    ColorsObserver(this)
                )

            }

            else -> {
                // Mirrors the colour branch for fonts: the list is cleared and refilled with 14
                // entries, then posted to `fontsLive`, with a single `FontsObserver` attached.
                binding.rv.visibility = View.VISIBLE
                textEditorViewModel.fonts.clear()
                textEditorViewModel.fonts.add(FontsModel(R.font.font1))
                textEditorViewModel.fonts.add(FontsModel(R.font.font4))
                textEditorViewModel.fonts.add(FontsModel(R.font.font5))
                textEditorViewModel.fonts.add(FontsModel(R.font.font6))
                textEditorViewModel.fonts.add(FontsModel(R.font.font8))
                textEditorViewModel.fonts.add(FontsModel(R.font.montserrat))
                textEditorViewModel.fonts.add(FontsModel(R.font.font10))
                textEditorViewModel.fonts.add(FontsModel(R.font.font11))
                textEditorViewModel.fonts.add(FontsModel(R.font.font11b))
                textEditorViewModel.fonts.add(FontsModel(R.font.font12))
                textEditorViewModel.fonts.add(FontsModel(R.font.font14))
                textEditorViewModel.fonts.add(FontsModel(R.font.font15))
                textEditorViewModel.fonts.add(FontsModel(R.font.font17))
                textEditorViewModel.fonts.add(FontsModel(R.font.montserrat))
                textEditorViewModel?.fontsLive?.postValue(textEditorViewModel.fonts)

                textEditorViewModel.fontSelected.removeObservers(this)
                textEditorViewModel.fontSelected.observe(
                    this,
                    FontsObserver(this)
                )
            }
        }
    }
 /**
  * position is an index into colors; an index outside the list throws IndexOutOfBoundsException.
  * The chosen color goes to all three stickers together.
  */
 class ColorPickListener(private val activity: QuoteCreateCardActivity, private val colors: ArrayList<ColorModel>) :
     OnItemClickListener {

     override fun onItemClick(position: Int) {
         activity.textSticker1.setTextColor(colors[position].color)
         activity.textSticker2.setTextColor(colors[position].color)
         activity.textSticker3.setTextColor(colors[position].color)
     }
 }

 /**
  * `position` indexes `fonts`, so an index outside the list throws IndexOutOfBoundsException. A
  * null `fontstyle` gives a null typeface, which is still passed to all three stickers.
  */
 class FontPickListener(private val activity: QuoteCreateCardActivity, private val fonts: ArrayList<FontsModel>) :
         OnItemClickListener {

         override fun onItemClick(position: Int) {
             val typeface = fonts[position].fontstyle?.let {
                 // `ResourcesCompat.getFont` throws Resources.NotFoundException when the id does
                 // not name a font resource.
                 ResourcesCompat.getFont(activity, it)
             }
             activity.textSticker1.textPaint.setTypeface(typeface)
             activity.textSticker2.textPaint.setTypeface(typeface)
             activity.textSticker3.textPaint.setTypeface(typeface)
         }
     }

    /**
     * Handles images from results started with the two request codes. Gallery results need
     * RESULT_OK, while camera results are checked only for non-null data, so a cancelled capture
     * that returns data still enters that branch.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == galleryRequestCode && resultCode == RESULT_OK) {
            // In "ABC" mode the background image is replaced, and a fresh DragScaleTouchListener
            // is set so dragging and scaling start over for the new picture.
            if(selectionMode == "ABC"){
                binding.backgroundImg.setOnTouchListener(DragScaleTouchListener())
                // A cancelled pick never gets here, so the background image stays.
                binding.backgroundImg.setImageURI(data?.data)
                return
            }
            // The view is created before the null check, so with no data `stickerImageView` still
            // points to a new view that is never added to the container.
            stickerImageView = StickerImageView(this@QuoteCreateCardActivity);
            if (data != null) {
                // Decodes the picked URI into a full bitmap on the main thread; it then becomes
                // one more child of `container`, after any existing ones.
                val bitmap = MediaStore.Images.Media.getBitmap(contentResolver, data.data)
                stickerImageView.setImageBitmap(bitmap)
                binding.container.apply {
                    addView(stickerImageView)
                }
            }
        }

        else if (requestCode == cameraRequestCode && data != null) {
            if(selectionMode == "ABC"){
                binding.backgroundImg.setOnTouchListener(DragScaleTouchListener())
                // `extras!!` throws when the result carries no extras, and a missing "data" entry
                // leaves the background with a null bitmap.
                val bitmap = data.extras!!["data"] as Bitmap?
                binding.backgroundImg.setImageBitmap(bitmap)
                return
            }
            // A missing or non-bitmap "data" extra fails the cast and is only printed, so no
            // sticker is added in that case.
            try {
                val bitmap = data.extras?.get("data") as Bitmap
                stickerImageView = StickerImageView(this@QuoteCreateCardActivity)
                stickerImageView.setImageBitmap(bitmap)
                binding.container.apply {
                    addView(stickerImageView)
                }
            }
            catch (e: Exception) {
                println(" Exception" + e.message + " ")
            }
        }
    }

    /**
     * Wraps a lambda as `Observer<Any?>`, so each caller must cast the delivered value itself, as
     * `showImageBgDialog` does with Personalize.
     */
    class FunctionObserver(private val function: (it: Any?) -> Unit) : Observer<Any?> {
        override fun onChanged(value: Any?) {
            function(value)
        }
    }

    /**
     * Sets up view models, the font list, the three text stickers and their views, and the typing
     * handler, then places the quote sticker in the container. `iconBtn` and the pick listeners
     * depend on this having run.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
         binding = QuoteCreateCardBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // the main view model is shared through a single instance
        if (RootViewModel.instance == null) {
            val factory = ViewModelProvider.AndroidViewModelFactory.getInstance(applicationContext as Application)
            // Only the first activity to get here creates the instance, through this activity's
            // provider; every later activity reuses the stored object.
            RootViewModel.instance = ViewModelProvider(this, factory)[RootViewModel::class.java]
        }
        smMainViewModel = RootViewModel.instance!!
        quotesCreateCardViewModel = ViewModelProvider(this)[QuotesCreateCardViewModel::class.java]
        textEditorViewModel = ViewModelProvider(this)[TextEditorViewModel::class.java]
        // The result is not kept, but the call still creates a PersonalizeViewModel held in this
        // activity's ViewModel store.
        ViewModelProvider(this)[PersonalizeViewModel::class.java]
        ShareUtils.setupToolbar(this, binding.toolbar, getString(R.string.app_name))
        // fonts offered for the card; a recreated activity finds them in the kept view model
        quotesCreateCardViewModel.fonts.clear()
        quotesCreateCardViewModel.fonts.add(FontsModel(R.font.font1))
        quotesCreateCardViewModel.fonts.add(FontsModel(R.font.font4))
        quotesCreateCardViewModel.fonts.add(FontsModel(R.font.font5))
        quotesCreateCardViewModel.fonts.add(FontsModel(R.font.font6))
        quotesCreateCardViewModel.fonts.add(FontsModel(R.font.font8))
        quotesCreateCardViewModel.fonts.add(FontsModel(R.font.montserrat))
        quotesCreateCardViewModel.fonts.add(FontsModel(R.font.font10))
        quotesCreateCardViewModel.fonts.add(FontsModel(R.font.font11))
        quotesCreateCardViewModel.fonts.add(FontsModel(R.font.font11b))
        quotesCreateCardViewModel.fonts.add(FontsModel(R.font.font12))
        quotesCreateCardViewModel.fonts.add(FontsModel(R.font.font14))
        quotesCreateCardViewModel.fonts.add(FontsModel(R.font.font15))
        quotesCreateCardViewModel.fonts.add(FontsModel(R.font.font17))
        quotesCreateCardViewModel.fonts.add(FontsModel(R.font.montserrat))
        // Posted asynchronously, so observers of `fontsLive` get the list after `onCreate`
        // returns.
        quotesCreateCardViewModel?.fontsLive?.postValue(quotesCreateCardViewModel?.fonts!!)

        // The stickers must exist before the tool listeners and `afterTextChanged` run, as both
        // read these fields without checks.
        textSticker1 = TextSticker(this@QuoteCreateCardActivity)
        textSticker2 = TextSticker(this@QuoteCreateCardActivity)
        textSticker3 = TextSticker(this@QuoteCreateCardActivity)

        // Makes the background image draggable and scalable from the start, before any picture is
        // chosen.
        binding.backgroundImg.setOnTouchListener(DragScaleTouchListener())

        // The activity requires extras; starting it without a bundle throws NullPointerException
        // here.
        val extras = intent.extras!!
        quoteKey = extras.getString("QuoteKey").toString()
        extras.getInt("QuotesPosition")
        // The next button's listener receives the activity and ZERO.
        binding.nextBtn.setOnClickListener(
            QuoteNextClick(this@QuoteCreateCardActivity, ZERO)
        )
         // Each of the three views is made editable and unlocked before any text arrives; only
         // `textStickerView2` is placed in the container below.
         textStickerView1 = TextStickerView(this@QuoteCreateCardActivity)
        textStickerView1.editable = true
        textStickerView1.postInvalidate()
        textStickerView1.locked = false
        textStickerView1.invalidate()
         textStickerView2 = TextStickerView(this@QuoteCreateCardActivity)
        textStickerView2.editable = true
        textStickerView2.postInvalidate()
        textStickerView2.locked = false
        textStickerView2.invalidate()
         textStickerView3 = TextStickerView(this@QuoteCreateCardActivity)
        textStickerView3.editable = true
        textStickerView3.postInvalidate()
        textStickerView3.locked = false
        textStickerView3.invalidate()
        // Serves as a hidden input: the cursor is hidden, and every edit copies the whole current
        // text into all three sticker views.
        inputEditText = binding.drawingInputFake
        inputEditText?.isCursorVisible = false
        inputEditText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {

            }
            override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {

            }
            // A null Editable passes null to `setText` on each view.
            override fun afterTextChanged(editable: Editable?) {
                textStickerView1.setText(editable?.toString())
                textStickerView2.setText(editable?.toString())
                textStickerView3.setText(editable?.toString())
            }
        })
        // The quote becomes the visible sticker's text, black and centred; `refresh` runs after
        // all three settings so it uses the final values.
        textSticker2.text = quoteKey
        textStickerView2.addSticker(textSticker2)
        textSticker2.setTextColor(Color.BLACK)
        textSticker2.alignment = Layout.Alignment.ALIGN_CENTER
        textSticker2.refresh()
        // Removing before adding means the container holds at most one copy of this view, and the
        // add places it last, drawn above earlier children.
        binding.container.removeView(textStickerView2)
        binding.container.addView(textStickerView2)

    }

}
