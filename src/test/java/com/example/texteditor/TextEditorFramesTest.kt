/*
 * Drives the text editor and frames screens under Robolectric against a local HTTP server that
 * answers storage list and download paths from the in-memory objects map. Each test builds an
 * activity, then uses waitFor to pump the main looper until the navigation host's current fragment
 * or a RecyclerView reaches the expected state. It then checks views, fragment arguments, started
 * intents, toasts and saved files. hits records every object path the server saw. Changes to
 * failLists or objects must be made before the activity is built, because the screens fetch as
 * soon as they start.
 */
package com.example.texteditor

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.share.ShareHelper
import com.dramevex.allwishes3dGif.R
import com.dramevex.allwishes3dGif.splash.AppController
import com.example.texteditor.presentation.text_category.QuoteCategoryListFragment
import com.example.texteditor.presentation.text_detail.ImageSelectBottomsheetFragment
import com.example.texteditor.presentation.text_detail.QuoteDetailFragment
import com.example.texteditor.presentation.text_list.QuoteListViewModel
import com.example.texteditor.presentation.text_list.TextEditorQuoteListFragment
import com.karumi.dexter.DexterActivity
import com.sun.net.httpserver.HttpServer
import com.talvinex.frames.FramesMainActivity
import com.talvinex.frames.frames.FrameEditFragment
import com.talvinex.frames.frames.FramesListFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.io.File
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.concurrent.CopyOnWriteArrayList
import javax.imageio.ImageIO

/**
 * The text editor (TextEditorMainActivity) and frames (FramesMainActivity) jobs, with Firebase
 * Storage served on 127.0.0.1, under the app's own Application (premium helper and ad library set up).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = AppController::class)
class TextEditorFramesTest {
    companion object {
        /**
         * Runs once before any test, so both properties are already set whenever AppController is
         * created for a test; they point the ad library's requests at port 1 on the local host,
         * where this class serves nothing.
         */
        @BeforeClass
        @JvmStatic
        fun noRemoteAdConfig() {
            System.setProperty("smadlib.base_url", "http://127.0.0.1:1/")
            System.setProperty("smadlib.track_url", "http://127.0.0.1:1/")
        }
    }

    /**
     * A 6 by 8 RGB image encoded as PNG bytes, served as every frame and sticker object and reused
     * as the gallery pick in job5.
     */
    private val png = ByteArrayOutputStream().also { ImageIO.write(BufferedImage(6, 8, BufferedImage.TYPE_INT_RGB), "png", it) }.toByteArray()
    /**
     * Keys are object paths. The quote file holds two quotes separated by a blank line. The frames
     * sit under two folders, Love with two images and Birthday with one. The map is mutable so a
     * test can remove an entry before the screens fetch.
     */
    private val objects = mutableMapOf<String, ByteArray>(
        "Love/quotes" to "Love is all\n\nTrue love waits\n".toByteArray(),
        "frames/Love/f1.png" to png, "frames/Love/f2.png" to png, "frames/Birthday/b1.png" to png,
        "stickers/s1.png" to png
    )
    /**
     * Decoded object paths in arrival order, with an empty string for each list request; the
     * server thread appends while the test thread reads.
     */
    private val hits = CopyOnWriteArrayList<String>()
    /**
     * When true, list requests get a 404 while downloads of single objects still succeed.
     */
    private var failLists = false
    private lateinit var server: HttpServer

    @Before
    fun startStorage() {
        // Port 0 lets the system pick a free port, which is read back when the base URL is
        // published below.
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        // Firebase Storage's REST API: list with prefix/delimiter, download with alt=media.
        server.createContext("/v0/b/test/o") { ex ->
            val path = ex.requestURI.rawPath.removePrefix("/v0/b/test/o").removePrefix("/").let { URLDecoder.decode(it, "UTF-8") }
            hits.add(path)
            // A non-empty path is a download and is null (404) when the object is absent; an empty
            // path is a list request.
            val body: ByteArray? = if (path.isNotEmpty()) objects[path] else if (failLists) null else {
                // The prefix is the query text after "prefix=" up to the next "&", URL-decoded.
                val prefix = URLDecoder.decode(ex.requestURI.rawQuery.substringAfter("prefix=").substringBefore("&"), "UTF-8")
                // Example: prefix "frames/" gives the sorted remainders "Birthday/b1.png",
                // "Love/f1.png" and "Love/f2.png".
                val under = objects.keys.sorted().filter { it.startsWith(prefix) }.map { it.removePrefix(prefix) }
                // Remainders that contain a slash become sub-folders, deduplicated, so "frames/"
                // lists "frames/Birthday/" and "frames/Love/". Each is already a quoted JSON
                // string, so the list's toString forms a valid JSON array.
                val folders = under.filter { "/" in it }.map { "\"$prefix${it.substringBefore("/")}/\"" }.distinct()
                // Only names directly under the prefix are items: none for "frames/", two for
                // "frames/Love/".
                val items = under.filter { "/" !in it }.map { "{\"name\":\"$prefix$it\"}" }
                "{\"prefixes\":$folders,\"items\":$items}".toByteArray()
            }
            // A length of -1 tells HttpServer that no body follows the 404.
            ex.sendResponseHeaders(if (body == null) 404 else 200, if (body == null) -1 else body.size.toLong())
            ex.responseBody.use { if (body != null) it.write(body) }
        }
        server.start()
        // Set after start so the bound port is known; the activity built later in each test reads
        // this base.
        System.setProperty("firebase.storage.base", "http://127.0.0.1:${server.address.port}/v0/b/test/o")
    }

    @After
    fun stopStorage() = server.stop(0)

    /**
     * Each of up to 400 rounds runs the main looper's pending tasks, so results posted from
     * background threads are delivered, then sleeps 10 ms. Timing out throws an AssertionError to
     * fail the test.
     */
    private fun waitFor(done: () -> Boolean) {
        repeat(400) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(10)
        }
        throw AssertionError("timed out")
    }

    /**
     * The navigation host's child fragment manager holds the destinations, and its last fragment
     * is the one on screen; the result is null while the host is not attached.
     */
    private fun FragmentActivity.screen(): Fragment? =
        supportFragmentManager.findFragmentById(R.id.nav_host_fragment_content_main)?.childFragmentManager?.fragments?.lastOrNull()

    private fun RecyclerView.row(position: Int): View {
        // A position only has a view holder once the list has bound it, so this waits for the bind
        // instead of failing at once.
        waitFor { findViewHolderForAdapterPosition(position) != null }
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** As MainActivity's personalize dialog opens it: no extras. */
    private fun textEditor(): FragmentActivity = Robolectric.buildActivity(
        TextEditorMainActivity::class.java, Intent(RuntimeEnvironment.getApplication(), TextEditorMainActivity::class.java)
    ).setup().get()

    /** Categories shown, then the tap on "Love" opens its quote list. */
    private fun openLoveQuotes(activity: FragmentActivity): TextEditorQuoteListFragment {
        // The category list is the start destination of the text editor.
        waitFor { activity.screen() is QuoteCategoryListFragment }
        val categories = (activity.screen() as QuoteCategoryListFragment).binding.rv
        // Two categories are expected, with Love at row 0; the tap goes to the row's card view.
        waitFor { categories.adapter!!.itemCount == 2 }
        categories.row(0).findViewById<View>(R.id.card).performClick()
        waitFor { activity.screen() is TextEditorQuoteListFragment }
        return activity.screen() as TextEditorQuoteListFragment
    }

    @Test
    fun job1_categoriesOpenTheQuoteListWithNameEditAndColour() {
        // Built with no extras, as the personalize dialog opens it.
        val activity = textEditor()
        waitFor { activity.screen() is QuoteCategoryListFragment }
        val rv = (activity.screen() as QuoteCategoryListFragment).binding.rv
        waitFor { rv.adapter!!.itemCount == 2 }
        assertEquals("Love", rv.row(0).findViewById<TextView>(R.id.tv).text.toString())
        assertEquals("Friendship", rv.row(1).findViewById<TextView>(R.id.tv).text.toString())
        // Opening Love must pass the name, edit mode and colour on to the quote list, under the
        // key names the app uses.
        val args = openLoveQuotes(activity).requireArguments()
        assertEquals("Love", args.getString("categoryName"))
        assertTrue(args.getBoolean("isEdit"))
        // Color.parseColor turns the hex string into the same ARGB int the fragment receives.
        assertEquals(Color.parseColor("#FE4545"), args.getInt("colodeCode"))
    }

    @Test
    fun job2_quoteRowsShareToWhatsAppShareAndDownload() {
        val activity = textEditor()
        val list = openLoveQuotes(activity).binding.recyclerview
        waitFor { list.adapter!!.itemCount == 2 }
        // Proves the quotes were downloaded from the server rather than taken from bundled data.
        assertTrue("Love/quotes" in hits)
        val row = list.row(1)
        assertEquals("True love waits", row.findViewById<TextView>(R.id.tv).text.toString())
        // The row's text background is a ColorDrawable tinted with the colour passed in the
        // arguments.
        assertEquals(Color.parseColor("#FE4545"), (row.findViewById<View>(R.id.tv).background as ColorDrawable).color)

        row.findViewById<View>(R.id.whatsapp).performClick()
        // nextStartedActivity removes the intent it returns, so the next call sees only the share
        // button's intent.
        val whatsapp = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_SEND, whatsapp.action)
        assertEquals("com.whatsapp", whatsapp.`package`)
        // The image stream must be a content URI under the app's provider authority, not a file
        // path.
        assertTrue(whatsapp.getParcelableExtra<Uri>(Intent.EXTRA_STREAM).toString().startsWith("content://com.dramevex.allwishes3dGif.provider/"))

        row.findViewById<View>(R.id.share).performClick()
        val share = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_SEND, share.action)
        // No package is set, so the system decides which app receives the share.
        assertEquals(null, share.`package`)

        // Download shows its toast and writes exactly one file into the SAVEQUOTES folder under
        // the app's external files directory.
        row.findViewById<View>(R.id.download).performClick()
        assertEquals("File Saved", ShadowToast.getTextOfLatestToast())
        assertEquals(1, File(activity.getExternalFilesDir(null), "SAVEQUOTES").listFiles()!!.size)
    }

    @Test
    fun job3_tappingAQuoteInEditModeShowsItInTheDetail() {
        val activity = textEditor()
        val list = openLoveQuotes(activity).binding.recyclerview
        waitFor { list.adapter!!.itemCount == 2 }
        // Tapping a quote's text opens the detail because the list was opened in edit mode.
        list.row(0).findViewById<View>(R.id.tv).performClick()
        waitFor { activity.screen() is QuoteDetailFragment }
        val detail = activity.screen() as QuoteDetailFragment
        assertEquals("Love is all", detail.requireArguments().getString("currentQuote"))
        // The detail fills its text view after the fragment appears, so the test waits for it,
        // then checks the progress bar has been hidden.
        waitFor { detail.binding.quoteText.text.toString() == "Love is all" }
        assertEquals(View.GONE, detail.binding.progressBar.visibility)
    }

    @Test
    fun systemBackReturnsToTheCategoriesThenLeavesTheTextEditor() {
        val activity = textEditor()
        // ViewModelProvider on the same fragment returns the instance that fragment uses, so its
        // state flow's subscriber count shows whether the list is collecting.
        val quotes = androidx.lifecycle.ViewModelProvider(openLoveQuotes(activity))[QuoteListViewModel::class.java].mutableState
        // One collector is present while the list's view exists.
        waitFor { quotes.subscriptionCount.value == 1 }
        activity.onBackPressed()
        waitFor { activity.screen() is QuoteCategoryListFragment }
        // the list stopped listening when its view went
        waitFor { quotes.subscriptionCount.value == 0 }
        // The first back only pops to the categories.
        assertFalse(activity.isFinishing)
        activity.onBackPressed()
        // A second back on the start destination finishes the activity.
        assertTrue(activity.isFinishing)
    }

    @Test
    fun quotesOfACategoryWithoutAFileLeaveTheListEmpty() {
        // With the object gone, the download gets a 404.
        objects.remove("Love/quotes")
        val list = openLoveQuotes(textEditor()).binding.recyclerview
        waitFor { "Love/quotes" in hits }
        // Nothing signals a failed load, so after the request is seen the looper is pumped for 20
        // more rounds before checking that no rows appeared.
        repeat(20) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }
        assertEquals(0, list.adapter!!.itemCount)
    }

    /** As the festival hub and the greeting home open it. */
    private fun frames(): FragmentActivity = Robolectric.buildActivity(
        FramesMainActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), FramesMainActivity::class.java).putExtra("category", "Love").putExtra("isEdit", false)
    ).setup().get()

    private fun framesList(activity: FragmentActivity): FramesListFragment {
        waitFor { activity.screen() is FramesListFragment }
        return activity.screen() as FramesListFragment
    }

    /**
     * Frames is opened for category Love in non-edit mode.
     */
    @Test
    fun job4_frameCategoriesAsRowsAndATapOpensTheEditor() {
        val activity = frames()
        val list = framesList(activity)
        // The two rows come from the two folders under frames/, in sorted order, so Love is row 1
        // after Birthday.
        waitFor { list.binding.rv.adapter!!.itemCount == 2 }
        assertEquals(View.GONE, list.binding.pb.visibility)
        val love = list.binding.rv.row(1)
        assertEquals("Love", love.findViewById<TextView>(R.id.frameCategoryName).text.toString())
        val thumbs = love.findViewById<RecyclerView>(R.id.frameRow)
        // Love's inner row holds one thumbnail for each of its two images.
        assertEquals(2, thumbs.adapter!!.itemCount)
        thumbs.row(1).performClick()
        waitFor { activity.screen() is FrameEditFragment }
        // The tap stores the chosen image's reference in FrameEditFragment's static field; its
        // path has a leading slash.
        assertEquals("/frames/Love/f2.png", FrameEditFragment.storageReference.path)
    }

    @Test
    fun aFailedFrameListingHidesTheSpinnerWithNoRows() {
        // Set before the activity exists, so its first listing fails.
        failLists = true
        val list = framesList(frames())
        // The spinner must hide even when the listing fails.
        waitFor { list.binding.pb.visibility == View.GONE }
        assertEquals(0, list.binding.rv.adapter!!.itemCount)
    }

    @Test
    fun job5_frameEditorStickerTextImageDownloadAndShare() {
        val activity = frames()
        val list = framesList(activity)
        waitFor { list.binding.rv.adapter!!.itemCount == 2 }
        // Opens Love's first frame, f1.png.
        list.binding.rv.row(1).findViewById<RecyclerView>(R.id.frameRow).row(0).performClick()
        waitFor { activity.screen() is FrameEditFragment }
        val b = (activity.screen() as FrameEditFragment).binding
        // The frame is downloaded and drawn before any editing starts.
        waitFor { "frames/Love/f1.png" in hits && b.cakeImageView.drawable != null }

        // Sticker: once Dexter has the camera permission (asked in its own activity), the stickers show.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.CAMERA")
        // Permission is granted beforehand. Dexter asks in an activity it starts itself, so that
        // intent is built and set up here to let Dexter finish and report the grant; the safe call
        // allows for no activity being started.
        b.addStickers.performClick()
        shadowOf(activity).nextStartedActivity?.let { Robolectric.buildActivity(DexterActivity::class.java, it).setup() }
        // The single sticker comes from the stickers/ folder.
        waitFor { b.rv.adapter?.itemCount == 1 }
        b.rv.row(0).performClick()
        // Tapping a sticker adds it as the container's first child.
        assertEquals(1, b.container.childCount)

        // Text: the dialog's text goes on the card.
        b.addText.performClick()
        // The latest dialog is the text input. findEdit digs its EditText out of the decor view,
        // and the positive button confirms.
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        findEdit(dialog.window!!.decorView)!!.setText("Hi")
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // Runs posted work so the new TextView is in place; it is child 1 because the sticker is
        // child 0.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Hi", (b.container.getChildAt(1) as TextView).text.toString())

        // Image: the bottom sheet's gallery pick goes behind the frame.
        b.chooseImage.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The bottom sheet is added to the activity's own fragment manager, not the navigation
        // host; single fails unless exactly one is there.
        val sheet = activity.supportFragmentManager.fragments.filterIsInstance<ImageSelectBottomsheetFragment>().single()
        sheet.requireView().findViewById<View>(R.id.gallery).performClick()
        // The gallery button starts a GET_CONTENT pick for a result, which receiveResult then
        // answers with a PNG file in the cache directory.
        val pick = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.action)
        val picked = File(activity.cacheDir, "picked.png").apply { writeBytes(png) }
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picked)))
        waitFor { b.galleryImageView.drawable != null }

        // Download (in the background) and share both save the card where the Frames tab lists it.
        b.download.performClick()
        // Download saves in the background, so the test waits for its toast.
        waitFor { ShadowToast.getTextOfLatestToast() == "File Saved" }
        b.btnShare.performClick()
        assertEquals("File Saved", ShadowToast.getTextOfLatestToast())
        // Download and share each saved one card, so the folder lists two files.
        assertEquals(2, ShareHelper.listFilesIn(activity, "FRAMESAVE").size)
    }

    /**
     * Depth-first search that returns the first EditText found, or null when the tree has none.
     */
    private fun findEdit(view: View): EditText? = when (view) {
        is EditText -> view
        is android.view.ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findEdit(view.getChildAt(it)) }
        else -> null
    }
}
