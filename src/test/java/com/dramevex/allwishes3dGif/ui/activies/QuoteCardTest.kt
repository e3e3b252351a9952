/*
 * Exercises the quote-card screens under Robolectric with native graphics: the category list, a
 * quote list fetched as a text file, the card editor, and the preview that saves and shares the
 * card. A local HTTP server answers from the routes map, records each requested path in hits, and
 * returns 404 for any path not in the map. A test can change a route before it builds an activity.
 * setUp points the remote config base URL at this server and clears RootViewModel and the cached
 * URL, so every activity loads its data fresh. idleUntil pumps the main looper while server
 * replies and image loads arrive.
 */
package com.dramevex.allwishes3dGif.ui.activies

import android.app.Activity
import android.app.Application
import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.provider.MediaStore
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import app.config.AppConfig
import app.share.StickerImageView
import app.stickers.TextStickerView
import com.dramevex.allwishes3dGif.R
import com.skydoves.colorpickerview.ColorPickerView
import com.zipoapps.premiumhelper.configuration.appconfig.PremiumHelperConfiguration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import premium.AppContainer
import com.sun.net.httpserver.HttpServer
import viewmodels.RootViewModel
import java.net.InetSocketAddress
import java.util.concurrent.CopyOnWriteArrayList
import java.io.ByteArrayOutputStream
import java.io.File

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class QuoteCardTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    /**
     * Served joined by blank lines; the lists must show exactly these three rows in this order.
     */
    private val quotes = listOf("Love is patient", "Love is kind", "Love never fails")
    private lateinit var server: HttpServer
    /**
     * Thread-safe, because the server handler appends on its own thread while the test reads on
     * the main thread.
     */
    private val hits = CopyOnWriteArrayList<String>()
    /**
     * Concurrent for the same reason: a test may replace an entry while the server thread reads
     * the map.
     */
    private val routes = java.util.concurrent.ConcurrentHashMap<String, ByteArray>()

    /**
     * Makes an 8×8 image, so the centre pixel and pixel (4,4) both fall inside it.
     */
    private fun png(color: Int): ByteArray = ByteArrayOutputStream().also {
        Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }.compress(Bitmap.CompressFormat.PNG, 100, it)
    }.toByteArray()

    @Before
    fun setUp() {
        // Created only when no earlier test has set the process-wide instance.
        if (AppContainer.instance == null) {
            val b = PremiumHelperConfiguration.Builder(0)
            AppContainer.instance = AppContainer(app, PremiumHelperConfiguration(Activity::class.java, null, null, null, b.d, null, null, b.g, b.h, false, false, false, null, b.n, b.b))
        }
        // Quotes are split by a blank line. Each image is a single colour, so the background can
        // be checked by its colour and the frame and sticker by their paths in hits.
        routes.putAll(mapOf(
            "/Frame/Love/quotes/quotes.txt" to quotes.joinToString("\n\n").toByteArray(),
            "/Personalize/BG/bg+1.jpg" to png(Color.BLUE),
            "/Personalize/Frames/frame+1.png" to png(Color.RED),
            "/Personalize/Sticker/sticker+1.png" to png(Color.GREEN)))
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            createContext("/") { ex ->
                hits.add(ex.requestURI.rawPath)
                val body = routes[ex.requestURI.rawPath]
                // A missing route sends 404 with length -1, which for HttpServer means no body;
                // bytes are written only when a route exists.
                ex.sendResponseHeaders(if (body == null) 404 else 200, body?.size?.toLong() ?: -1L)
                ex.responseBody.use { out -> body?.let { out.write(it) } }
            }
            start()
        }
        // the app reads base_url from the premium stand-in's remote config; cached copies are cleared
        System.setProperty("remote_config.base_url", "http://127.0.0.1:${server.address.port}")
        AppConfig.baseUrl = null
        // Left null so no view model from an earlier test is reused.
        RootViewModel.instance = null
        // FileProvider keeps the roots of the first test's data dir in a static cache
        (androidx.core.content.FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
    }

    @After
    fun tearDown() {
        server.stop(0)
        System.clearProperty("remote_config.base_url")
    }

    /** Runs the main looper until [done] holds (network, Glide and dialog messages arrive on it). */
    private fun idleUntil(done: () -> Boolean): Boolean {
        // Allows at most 500 rounds with a 10 ms sleep, roughly five seconds, and checks done
        // right after each idle.
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return true
            Thread.sleep(10)
        }
        return false
    }

    /**
     * Returns only the rows attached as children, not every adapter item; tests that expect three
     * quotes first wait for childCount 3.
     */
    private fun rows(list: RecyclerView) = (0 until list.childCount).map { list.getChildAt(it) }
    /**
     * Searches only the most recently shown dialog, so it has to be called right after the click
     * that opens it.
     */
    private fun dialogView(id: Int): View = ShadowDialog.getLatestDialog().findViewById(id)

    /**
     * Launches the editor with a quote at position 0 and waits until the card container has a
     * width, because the touch and bitmap checks depend on its laid-out size.
     */
    private fun editor(quote: String = "Hello card") = Robolectric.buildActivity(
        QuoteCreateCardActivity::class.java,
        Intent(app, QuoteCreateCardActivity::class.java).putExtra("QuoteKey", quote).putExtra("QuotesPosition", 0)
    ).setup().get().also { idleUntil { it.binding.container.width > 0 } }

    /**
     * Builds a single-pointer event with equal down and event times and meta state 0, and
     * dispatches it straight to the view.
     */
    private fun touch(view: View, action: Int, x: Float, y: Float) = view.dispatchTouchEvent(
        MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, x, y, 0))

    /**
     * The category list must show exactly Love and Friendship. Tapping the second starts
     * QuoteListActivity with its name, isEdit true and the card colour under the key colodeCode.
     */
    @Test
    fun categoriesOpenTheQuoteListInTheCardsColour() {
        val activity = Robolectric.buildActivity(TextEditorhome::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.rv_Quotes)
        assertTrue(idleUntil { list.childCount == 2 })
        assertEquals(listOf("Love", "Friendship"), rows(list).map { it.findViewById<TextView>(R.id.tv).text.toString() })
        rows(list)[1].findViewById<View>(R.id.card).performClick()
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(QuoteListActivity::class.java.name, next.component!!.className)
        assertEquals("Friendship", next.getStringExtra("categoryName"))
        assertTrue(next.getBooleanExtra("isEdit", false))
        assertEquals(Color.parseColor("#128BFD"), next.getIntExtra("colodeCode", 0))
    }

    /**
     * A getter, so each use builds a new intent for Love with editing on and a fixed colour that
     * the rows must use as their background.
     */
    private val quoteListIntent get() = Intent(app, QuoteListActivity::class.java).putExtra("categoryName", "Love")
        .putExtra("isEdit", true).putExtra("colodeCode", Color.parseColor("#FE4545"))

    private fun quoteList(): QuoteListActivity = Robolectric.buildActivity(QuoteListActivity::class.java, quoteListIntent).setup().get()

    /**
     * An activity created and destroyed before its load finishes must not stop a second list
     * opened afterwards from showing all three quotes.
     */
    @Test
    fun aQuoteListClosedAtOnceLeavesTheNextOneItsQuotes() {
        Robolectric.buildActivity(QuoteListActivity::class.java, quoteListIntent).create().destroy()
        val list = quoteList().findViewById<RecyclerView>(R.id.rv_quotelist)
        assertTrue(idleUntil { list.childCount == 3 })
    }

    /**
     * With six quotes the adapter has seven items, one of them an ad slot. Each position is
     * scrolled into view, rows without a tv are dropped by mapNotNull, and what remains must be
     * the six quotes in order.
     */
    @Test
    fun everyQuoteIsShownAroundTheAdSlot() {
        val six = (1..6).map { "Quote $it" }
        routes["/Frame/Love/quotes/quotes.txt"] = six.joinToString("\n\n").toByteArray()
        val list = quoteList().findViewById<RecyclerView>(R.id.rv_quotelist)
        assertTrue(idleUntil { list.adapter?.itemCount == 7 })
        val shown = (0 until 7).mapNotNull { position ->
            list.scrollToPosition(position)
            idleUntil { list.findViewHolderForAdapterPosition(position) != null }
            list.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<TextView>(R.id.tv)?.text?.toString()
        }
        assertEquals(six, shown)
    }

    /**
     * The list must fetch quotes.txt, show its three quotes on the category colour, and start the
     * editor for row 1 with "Love is kind" and position 1.
     */
    @Test
    fun quoteListShowsTheFileAndOpensTheEditorOncePerTap() {
        val activity = quoteList()
        val list = activity.findViewById<RecyclerView>(R.id.rv_quotelist)
        assertTrue(idleUntil { list.childCount == 3 })
        assertTrue(hits.contains("/Frame/Love/quotes/quotes.txt"))
        val texts = rows(list).map { it.findViewById<TextView>(R.id.tv) }
        assertEquals(quotes, texts.map { it.text.toString() })
        assertEquals(Color.parseColor("#FE4545"), (texts[0].background as ColorDrawable).color)
        // Two rounds: each tap must queue exactly one started activity and no second one.
        for (tap in 1..2) {
            texts[1].performClick()
            shadowOf(Looper.getMainLooper()).idle()
            val next = shadowOf(activity).nextStartedActivity
            assertEquals(QuoteCreateCardActivity::class.java.name, next.component!!.className)
            assertEquals("Love is kind", next.getStringExtra("QuoteKey"))
            assertEquals(1, next.getIntExtra("QuotesPosition", -1))
            assertNull(shadowOf(activity).nextStartedActivity)
        }
    }

    @Test
    fun quoteRowShareSharesAndEditEdits() {
        val activity = quoteList()
        val list = activity.findViewById<RecyclerView>(R.id.rv_quotelist)
        assertTrue(idleUntil { list.childCount == 3 })
        // Row 2 holds the third quote, so both the share and the edit act on "Love never fails".
        rows(list)[2].findViewById<View>(R.id.share).performClick()
        val share = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_SEND, share.action)
        assertNotNull(share.getParcelableExtra<Uri>(Intent.EXTRA_STREAM))
        rows(list)[2].findViewById<View>(R.id.texteditid).performClick()
        val edit = shadowOf(activity).nextStartedActivity
        assertEquals(QuoteCreateCardActivity::class.java.name, edit.component!!.className)
        assertEquals("Love never fails", edit.getStringExtra("QuoteKey"))
    }

    @Test
    fun editorDrawsTheQuoteAndItsTextToolsWork() {
        val activity = editor()
        // Index 1 of the container holds the quote's TextStickerView, which must be the same
        // object as the activity's textStickerView2.
        val layer = activity.binding.container.getChildAt(1) as TextStickerView
        assertEquals(activity.textStickerView2, layer)
        assertEquals("Hello card", activity.textSticker2.text)
        // the background follows a finger
        val bg = activity.binding.backgroundImg
        // A drag from (5,5) to (45,25) moves the background by the finger's 40 px along x.
        touch(bg, MotionEvent.ACTION_DOWN, 5f, 5f)
        touch(bg, MotionEvent.ACTION_MOVE, 45f, 25f)
        assertEquals(40f, bg.translationX, 0.5f)
        // text: write
        activity.binding.textIcon.performClick()
        dialogView(R.id.writeTextId).performClick()
        // The text is typed into the input field and must show up on the sticker's text.
        activity.binding.drawingInputFake.setText("Be brave")
        assertEquals("Be brave", activity.textSticker2.text)
        // colour strip: 23 colours, the third one colours the text
        activity.binding.colorIcon.performClick()
        assertTrue(idleUntil { activity.binding.rv.childCount > 0 })
        assertEquals(23, activity.binding.rv.adapter!!.itemCount)
        activity.binding.rv.getChildAt(2).performClick()
        assertEquals(Color.parseColor("#C41BFF"), activity.textSticker2.textPaint.color)
        // font strip: 14 fonts, the second one (font4) sets the typeface
        activity.findViewById<View>(R.id.fontIcon).performClick()
        // Waits both for the adapter to switch to the 14 fonts and for at least two rows to be
        // laid out before it taps row 1.
        assertTrue(idleUntil { activity.binding.rv.adapter!!.itemCount == 14 && activity.binding.rv.childCount > 1 })
        activity.binding.rv.getChildAt(1).performClick()
        assertEquals(ResourcesCompat.getFont(activity, R.font.font4), activity.textSticker2.textPaint.typeface)
    }

    /**
     * Each source must set the background: a gallery pick, a camera thumbnail, the first item of
     * the served background list, and a colour from the picker. A cancelled pick must leave the
     * current image in place.
     */
    @Test
    fun editorBackgroundToolTakesGalleryCameraListAndColour() {
        val activity = editor()
        val bg = activity.binding.backgroundImg
        val picture = File(app.cacheDir, "picked.png").apply { writeBytes(png(Color.YELLOW)) }
        // gallery
        activity.binding.addPhotoIcon.performClick()
        dialogView(R.id.fromGallery).performClick()
        val pick = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_PICK, pick.intent.action)
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picture)))
        assertNotNull(bg.drawable)
        // a cancelled pick keeps it
        activity.binding.addPhotoIcon.performClick()
        dialogView(R.id.fromGallery).performClick()
        // RESULT_CANCELED with no data must keep the drawable from the earlier pick.
        shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent, Activity.RESULT_CANCELED, null)
        assertNotNull(bg.drawable)
        // camera thumbnail
        activity.binding.addPhotoIcon.performClick()
        dialogView(R.id.fromCamera).performClick()
        val shot = shadowOf(activity).nextStartedActivityForResult
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shot.intent.action)
        val thumb = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888)
        // The camera returns a 4×4 thumbnail in the data extra, so an intrinsic width of 4 shows
        // that the background now uses it.
        shadowOf(activity).receiveResult(shot.intent, Activity.RESULT_OK, Intent().putExtra("data", thumb))
        assertEquals(4, bg.drawable.intrinsicWidth)
        // the list of backgrounds from Personalize.bg
        activity.binding.addPhotoIcon.performClick()
        dialogView(R.id.backgroundimgid).performClick()
        val bgList = dialogView(R.id.rv_bgimages) as RecyclerView
        // The list must show two rows although only bg+1.jpg is served. Row 0 loads the blue
        // image, which is checked at its centre pixel.
        assertTrue(idleUntil { bgList.childCount == 2 })
        bgList.getChildAt(0).performClick()
        assertTrue(idleUntil { (bg.drawable as? BitmapDrawable)?.bitmap?.let { it.getPixel(it.width / 2, it.height / 2) == Color.BLUE } == true })
        // a colour from the colour picker
        activity.binding.addPhotoIcon.performClick()
        dialogView(R.id.backgroundimgid).performClick()
        dialogView(R.id.bgcolorid).performClick()
        val picker = ShadowDialog.getLatestDialog() as AlertDialog
        // The picker view is found by searching the dialog's whole view tree.
        val wheel = findPicker(picker.window!!.decorView)!!
        assertTrue(idleUntil { wheel.width > 0 })
        // A touch a third of the way in picks a colour, which must differ from red. After OK, the
        // background must become a ColorDrawable of exactly that colour.
        touch(wheel, MotionEvent.ACTION_DOWN, wheel.width / 3f, wheel.height / 3f)
        assertTrue(wheel.color != Color.RED)
        picker.getButton(Dialog.BUTTON_POSITIVE).performClick()
        assertTrue(idleUntil { (bg.drawable as? ColorDrawable)?.color == wheel.color })
    }

    /**
     * Depth-first search that returns the first ColorPickerView it finds, or null.
     */
    private fun findPicker(view: View): ColorPickerView? = view as? ColorPickerView
        ?: (view as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { findPicker(g.getChildAt(it)) } }

    @Test
    fun editorAddsImagesFramesAndStickers() {
        val activity = editor()
        val container = activity.binding.container
        // Counts the StickerImageView children of the container; each added image or sticker must
        // raise the count by one.
        fun stickers() = (0 until container.childCount).count { container.getChildAt(it) is StickerImageView }
        // image from the gallery (GetContent)
        val picture = File(app.cacheDir, "picked.png").apply { writeBytes(png(Color.YELLOW)) }
        activity.binding.imageIcon.performClick()
        dialogView(R.id.fromGalleryId).performClick()
        val get = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, get.intent.action)
        shadowOf(activity).receiveResult(get.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picture)))
        assertEquals(1, stickers())
        val picked = (0 until container.childCount).map { container.getChildAt(it) }.filterIsInstance<StickerImageView>().last()
        // Pixel (4,4) of the newest sticker's bitmap must be yellow, the colour of the gallery
        // picture.
        assertEquals(Color.YELLOW, (picked.drawable as BitmapDrawable).bitmap.getPixel(4, 4))
        // image from the camera (TakePicture into the app's file)
        activity.binding.imageIcon.performClick()
        dialogView(R.id.fromCameraId).performClick()
        val take = shadowOf(activity).nextStartedActivityForResult
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, take.intent.action)
        // The capture is read from card_photo.png in filesDir, so the test writes that file before
        // answering RESULT_OK.
        File(app.filesDir, "card_photo.png").writeBytes(png(Color.CYAN))
        shadowOf(activity).receiveResult(take.intent, Activity.RESULT_OK, Intent())
        assertEquals(2, stickers())
        // a frame over the card
        activity.binding.frameIcon.performClick()
        val frames = dialogView(R.id.rv_frames) as RecyclerView
        assertTrue(idleUntil { frames.childCount == 2 })
        frames.getChildAt(0).performClick()
        // The frame is an ImageView tagged "frame" in the container, and its drawable must come
        // from the frame route.
        val frame = container.findViewWithTag<ImageView>("frame")
        assertTrue(idleUntil { frame.drawable != null && hits.contains("/Personalize/Frames/frame+1.png") })
        // a sticker
        activity.binding.stickerIcon.performClick()
        // The sticker list reuses the rv_frames id. Its first item must add a third
        // StickerImageView and fetch sticker+1.png.
        val list = dialogView(R.id.rv_frames) as RecyclerView
        assertTrue(idleUntil { list.childCount == 2 })
        list.getChildAt(0).performClick()
        assertEquals(3, stickers())
        assertTrue(idleUntil { hits.contains("/Personalize/Sticker/sticker+1.png") })
    }

    /**
     * Next must start the preview with a file name under bitimgkey, and the bitmap decoded from
     * the app file ImageName must be as wide as the container.
     */
    @Test
    fun nextWritesTheCardAndOpensThePreview() {
        val activity = editor()
        activity.binding.nextBtn.performClick()
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(QuotesCardpreview::class.java.name, next.component!!.className)
        assertNotNull(next.getStringExtra("bitimgkey"))
        val card = BitmapFactory.decodeStream(activity.openFileInput("ImageName"))
        assertEquals(activity.binding.container.width, card.width)
    }

    /**
     * The preview loads the app file named by bitimgkey, an 8×8 PNG written first. After yes, the
     * centre button must save exactly one file to CARDITEM and the right button must start an
     * ACTION_SEND with a stream.
     */
    @Test
    fun previewShowsSavesAndSharesTheCard() {
        app.openFileOutput("ImageName", 0).use { it.write(png(Color.MAGENTA)) }
        val activity = Robolectric.buildActivity(QuotesCardpreview::class.java,
            Intent(app, QuotesCardpreview::class.java).putExtra("bitimgkey", "ImageName")).setup().get()
        idleUntil { activity.binding.imageCardView.width > 0 }
        assertEquals(8, activity.binding.leftImage.drawable.intrinsicWidth)
        activity.binding.centerImage.performClick()
        dialogView(R.id.yesbtn).performClick()
        assertEquals(1, File(activity.getExternalFilesDir(null), "CARDITEM").listFiles()!!.size)
        activity.binding.rightImage.performClick()
        dialogView(R.id.yesbtn).performClick()
        val share = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_SEND, share.action)
        assertNotNull(share.getParcelableExtra<Uri>(Intent.EXTRA_STREAM))
    }
}
