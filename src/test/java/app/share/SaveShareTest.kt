/*
 * Drives the save, share and saved-items screens under Robolectric, each test against a local HTTP
 * server it starts when it needs one. Each test builds a host activity, calls ShareHelper or
 * ShareUtils or opens the saved screens, then pumps the main looper through idleUntil until
 * background work lands. It then checks files under the app's external files dir, started intents,
 * dialogs and toasts. JUnit builds a new instance per test, so hits and server start fresh each
 * time. setUp clears FileProvider's static cache before anything shares, and tearDown stops
 * whatever server serve started.
 */
package app.share

import android.app.AlertDialog
import android.app.Application
import android.app.ProgressDialog
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.app.ActionBar
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.saved.SavedAdapter
import app.sysatia.ui.SaveItemAdapter
import com.android.volley.VolleyError
import com.dramevex.allwishes3dGif.R
import com.dramevex.allwishes3dGif.ui.saved.SaveFramePreView
import com.dramevex.allwishes3dGif.ui.saved.SaveGifCardPreview
import com.dramevex.allwishes3dGif.ui.saved.SaveHomeActivity
import com.dramevex.allwishes3dGif.ui.saved.SaveQuotesPreivew
import com.sun.net.httpserver.HttpServer
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.net.InetSocketAddress
import java.util.concurrent.atomic.AtomicInteger

@RunWith(RobolectricTestRunner::class)
class SaveShareTest {
    private lateinit var app: Application
    /**
     * Set only by serve; it stays null in tests that need no network, so tearDown stops a server
     * only when one was started.
     */
    private var server: HttpServer? = null
    /**
     * Counts every request the server answered on any path. Tests that expect no file use it to
     * know that the download was at least attempted.
     */
    private val hits = AtomicInteger()
    /**
     * Body of every successful download. Saved and shared files are compared with it byte for
     * byte, and its size tells idleUntil when a copy is complete.
     */
    private val picture = "GIF89a-picture-bytes".toByteArray()

    @Before
    fun setUp() {
        app = RuntimeEnvironment.getApplication()
        // FileProvider keeps its roots in a static cache; each Robolectric test has new folders.
        FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }
            .let { (it.get(null) as MutableMap<*, *>).clear() }
    }

    @After
    fun tearDown() {
        // stop(0) closes the listener at once without waiting for open exchanges, so the port is
        // freed before the next test.
        server?.stop(0)
    }

    /** Serves [body] with [code] at /x on 127.0.0.1 and returns the URL. */
    private fun serve(code: Int, body: ByteArray): String {
        // Port 0 lets the system pick a free port, which is read back from s.address for the URL.
        // Backlog 0 means the system default.
        val s = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        // The context on / matches every path, so /x and any other path get the same code and
        // body. Each request bumps hits before it is answered.
        s.createContext("/") { ex ->
            hits.incrementAndGet()
            // The length is the exact body size, so a 404 or 500 still sends its body, for example
            // 4 bytes for gone.
            ex.sendResponseHeaders(code, body.size.toLong())
            ex.responseBody.use { it.write(body) }
        }
        // No executor is set, so exchanges run on the server's own thread while the test thread
        // keeps pumping the main looper.
        s.start()
        server = s
        return "http://127.0.0.1:${s.address.port}/x"
    }

    /**
     * Tries up to 400 times, running queued main-looper work and then sleeping 10 ms. That gives
     * network and image threads about 4 s to finish. It returns quietly on timeout, so the
     * assertion that follows is what reports the failure.
     */
    private fun idleUntil(done: () -> Boolean) {
        for (i in 0 until 400) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(10)
        }
    }

    /**
     * Every folder sits under the app's external files dir, the root the save code writes into by
     * folder name.
     */
    private fun folder(name: String) = File(app.getExternalFilesDir(null), name)

    /**
     * listFiles returns null for a folder not yet created. That becomes an empty list, so
     * emptiness checks work before anything was saved.
     */
    private fun files(name: String): List<File> = folder(name).listFiles()?.toList() ?: emptyList()

    /** Saved files named by millis, as the app names them; returns the paths newest first. */
    private fun saved(name: String, vararg millis: Long): List<String> {
        // Created first because writeBytes does not create missing parent folders.
        folder(name).mkdirs()
        // Each file holds folder-millis, for example GIFITEM-1000, so contents differ and byte
        // comparisons can tell files apart.
        millis.forEach { File(folder(name), "$it").writeBytes("$name-$it".toByteArray()) }
        // Newest first: for 1000, 3000, 2000 this returns the paths of 3000, 2000 and 1000, the
        // order the screens are expected to list them in.
        return millis.sortedDescending().map { File(folder(name), "$it").path }
    }

    /**
     * SaveGifCardPreview started without extras serves as a plain host for dialogs and started
     * intents. setup takes it through create, start and resume.
     */
    private fun host() = Robolectric.buildActivity(SaveGifCardPreview::class.java).setup().get()

    /**
     * The view is never attached to a window, so it is measured with EXACTLY specs and laid out by
     * hand. That gives it a 200 by 100 size for the save and share code to render.
     */
    private fun laidOutView(activity: android.app.Activity): View = TextView(activity).apply {
        text = "Happy day"
        setBackgroundColor(Color.YELLOW)
        measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY))
        layout(0, 0, 200, 100)
    }

    private fun sent(activity: android.app.Activity): Intent {
        // The send often follows background work, so this waits until an intent is queued.
        // nextStartedActivity then removes it, so the next call sees the next intent.
        idleUntil { shadowOf(activity).peekNextStartedActivity() != null }
        return shadowOf(activity).nextStartedActivity
    }

    /**
     * Checks a send intent and maps its content URI back to a file. The path after
     * /external_files/ is taken as relative to the external files dir, so
     * /external_files/GIFITEM/2000 becomes GIFITEM/2000 there.
     */
    private fun assertShared(intent: Intent, type: String): File {
        assertEquals(Intent.ACTION_SEND, intent.action)
        assertEquals(type, intent.type)
        // Without the read-grant flag the receiving app could not open the content URI.
        assertTrue(intent.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION != 0)
        val uri = intent.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        assertEquals("com.dramevex.allwishes3dGif.provider", uri.authority)
        return File(app.getExternalFilesDir(null), uri.path!!.removePrefix("/external_files/"))
    }

    private fun answer(dialog: AlertDialog, button: Int) {
        dialog.getButton(button).performClick()
        // Runs the main looper so the button's handler, such as the delete, has finished before
        // the caller asserts.
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun pageOf(pager: ViewPager2, position: Int): View {
        // ViewPager2 keeps its pages in an internal RecyclerView at child 0. The holder for a
        // position exists only once that page is bound, so this waits for it.
        idleUntil { (pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(position) != null }
        return (pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(position)!!.itemView
    }

    // Job 1: confirm dialog → download into the flag's folder → success dialog → Go opens saved items.
    @Test
    fun savePictureFromUrlWritesFileAndGoOpensSavedItems() {
        val url = serve(200, picture)
        val activity = host()
        // The flag StickerITEM is mixed case, yet the file is expected in STICKERITEM.
        ShareHelper.showConfirmDialog(activity, activity.getString(R.string.doyouwantsave), "StickerITEM", url)
        val confirm = ShadowDialog.getLatestDialog()
        assertEquals("Do you want to save?", confirm.findViewById<TextView>(R.id.titleid).text.toString())
        // Yes starts the download. Once the file is written, the confirm dialog must be closed and
        // the success dialog showing.
        confirm.findViewById<View>(R.id.yesbtn).performClick()

        // Glide hands the file over on its own thread: wait until the copy is complete.
        idleUntil { files("STICKERITEM").singleOrNull()?.length() == picture.size.toLong() }
        assertArrayEquals(picture, files("STICKERITEM").single().readBytes())
        assertFalse(confirm.isShowing)
        val done = ShadowDialog.getLatestDialog()
        assertEquals("Saved Successfully!!", done.findViewById<TextView>(R.id.msg).text.toString())
        // Go must start SaveHomeActivity and close the success dialog.
        done.findViewById<View>(R.id.go).performClick()
        assertEquals(SaveHomeActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertFalse(done.isShowing)
    }

    @Test
    fun otherFlagsSaveAsCardsAndAFailedDownloadSavesNothing() {
        // The 404 still counts as a hit, so the wait below ends once the request was made rather
        // than on a file.
        val url = serve(404, "gone".toByteArray())
        val activity = host()
        // An empty flag saves as a card, which would be into CARDITEM.
        ShareHelper.showConfirmDialog(activity, "t", "", url)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.yesbtn).performClick()
        idleUntil { hits.get() > 0 }
        // No event marks that nothing was saved, so the looper runs 30 more times, about 300 ms,
        // giving any late write a chance before the folder is checked.
        repeat(30) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }
        assertTrue(files("CARDITEM").isEmpty())
        // The success message is expected even after the failed download.
        assertEquals("Saved Successfully!!", ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.msg).text.toString())
    }

    // Job 2: the rendered view is written to the folder its flag names.
    @Test
    fun saveRenderedViewWritesItsPictureToTheFlagsFolder() {
        val activity = host()
        // Maps each flag to its folder: QUOTES to SAVEQUOTES, QUOTESCARD to CARDITEM and FRAME to
        // FRAMESAVE. Each flag is used once, so single() also proves one file per folder.
        for ((flag, dir) in listOf("QUOTES" to "SAVEQUOTES", "QUOTESCARD" to "CARDITEM", "FRAME" to "FRAMESAVE")) {
            ShareHelper.showViewDialog(activity, "Save?", flag, laidOutView(activity))
            val dialog = ShadowDialog.getLatestDialog()
            dialog.findViewById<View>(R.id.yesbtn).performClick()
            // Checked right after the click with no idling, so the file is expected to be written
            // during the click.
            assertTrue(files(dir).single().length() > 0)
            assertFalse(dialog.isShowing)
        }
        // Only the latest toast is checked, after all three saves.
        assertEquals("Saved", ShadowToast.getTextOfLatestToast())
    }

    // Job 3: sharing a view / a downloaded file sends ACTION_SEND with a FileProvider URI.
    @Test
    fun shareDialogSendsTheRenderedViewThroughTheFileProvider() {
        val activity = host()
        // A null URL with an empty flag shares the rendered view itself.
        ShareHelper.showShareDialog(activity, activity.getString(R.string.doyouwantshare), "", laidOutView(activity), null)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.yesbtn).performClick()
        val intent = sent(activity)
        assertEquals(Intent.ACTION_SEND, intent.action)
        assertEquals("image/png", intent.type)
        assertEquals("com.dramevex.allwishes3dGif.provider", intent.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!.authority)
        // The PNG is written to logicchip.png in the external cache dir, the file the provider URI
        // points at.
        assertTrue(File(activity.externalCacheDir, "logicchip.png").length() > 0)
    }

    @Test
    fun gifCardShareDownloadsTheFileAndSendsIt() {
        val url = serve(200, picture)
        val activity = host()
        // With flag GIFCARD, the URL is downloaded and sent as image/gif in place of the rendered
        // view.
        ShareHelper.showShareDialog(activity, "Share?", "GIFCARD", laidOutView(activity), url)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.yesbtn).performClick()
        assertArrayEquals(picture, assertShared(sent(activity), "image/gif").readBytes())
    }

    @Test
    fun whatsAppShareGoesToWhatsAppOrSaysItIsMissing() {
        val activity = host()
        // A CardView sized 100 by 100 by hand is the view to render.
        val card = androidx.cardview.widget.CardView(activity)
        card.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY))
        card.layout(0, 0, 100, 100)
        // The first share starts its intent at once, with no idling.
        ShareHelper.shareToWhatsApp(activity, card)
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals("com.whatsapp", intent.`package`)
        assertEquals("image/png", intent.type)

        // checkActivities(true) makes startActivity throw when nothing resolves the intent. The
        // second share must then show a toast instead of sending.
        shadowOf(app).checkActivities(true)
        ShareHelper.shareToWhatsApp(activity, card)
        assertEquals("WhatsApp not installed", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun shareTasksDownloadTheUrlAndSendIt() {
        val url = serve(200, picture)
        val activity = host()
        // The image task downloads the URL and sends it as image/jpeg, with a text extra that
        // names the app.
        ShareUtils.ShareImageTask(activity).execute(url)
        val intent = sent(activity)
        assertArrayEquals(picture, assertShared(intent, "image/jpeg").readBytes())
        assertTrue(intent.getStringExtra(Intent.EXTRA_TEXT)!!.contains(activity.getString(R.string.app_name)))

        // The second task sends the same download to the com.whatsapp package.
        ShareUtils.WhatsAppShareTask(activity).execute(url)
        assertEquals("com.whatsapp", sent(activity).`package`)
    }

    // Job 4: five tabs; each lists its folder newest first; a tap opens the preview with its extras.
    @Test
    fun savedItemsShowsFiveTabsNewestFirstAndOpensThePreview() {
        // Written out of order, so the screen must sort: the expected paths are for 3000, 2000 and
        // 1000.
        val gifs = saved("GIFITEM", 1000, 3000, 2000)
        val quotes = saved("SAVEQUOTES", 5000, 6000)
        // The frames are seeded so the Frames tab has two rows to tap.
        saved("FRAMESAVE", 7000, 8000)
        val activity = Robolectric.buildActivity(SaveHomeActivity::class.java).setup().get()
        val tabs = activity.binding.tabLayout
        // Tab labels come from custom TextViews, in this fixed order.
        assertEquals(listOf("GIF", "Cards", "Quotes", "Frames", "Sticker"),
            (0 until tabs.tabCount).map { (tabs.getTabAt(it)!!.customView as TextView).text.toString() })

        val grid = activity.findViewById<RecyclerView>(R.id.gif_recyclerview)
        assertEquals(gifs, (grid.adapter as SaveItemAdapter).savedFiles)
        idleUntil { grid.childCount == 3 }
        // Tapping position 1 must pass the whole list and the index to the preview.
        grid.getChildAt(1).performClick()
        val open = shadowOf(activity).nextStartedActivity
        assertEquals(SaveGifCardPreview::class.java.name, open.component!!.className)
        assertEquals(gifs, open.getStringArrayListExtra("savedList"))
        assertEquals(1, open.getIntExtra("position", -1))

        // Moving to page 2 binds the Quotes tab's list, which is why the lookup by id is repeated
        // inside the wait.
        activity.binding.viewPager.currentItem = 2
        idleUntil { activity.findViewById<RecyclerView>(R.id.rv_savequotes)?.childCount == 2 }
        activity.findViewById<RecyclerView>(R.id.rv_savequotes).getChildAt(0).performClick()
        val quote = shadowOf(activity).nextStartedActivity
        assertEquals(SaveQuotesPreivew::class.java.name, quote.component!!.className)
        assertEquals(quotes, quote.getStringArrayListExtra("quotesList"))

        activity.binding.viewPager.currentItem = 3
        idleUntil { activity.findViewById<RecyclerView>(R.id.rv_saveframe)?.childCount == 2 }
        activity.findViewById<RecyclerView>(R.id.rv_saveframe).getChildAt(1).performClick()
        assertEquals(SaveFramePreView::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        // The frame preview gets its start index through the static startPosition rather than an
        // intent extra.
        assertEquals(1, SaveFramePreView.startPosition)
    }

    // Job 5: the preview opens at the tapped file; share sends it; delete confirms, deletes, and the list follows.
    @Test
    fun gifPreviewSharesAndDeletesTheShownFile() {
        // Newest first means 3000, 2000, 1000, so position 1 is the 2000 file.
        val gifs = saved("GIFITEM", 1000, 2000, 3000)
        // The home screen is kept running so that its reload on resume can be checked after the
        // delete.
        val home = Robolectric.buildActivity(SaveHomeActivity::class.java).setup()
        val preview = Robolectric.buildActivity(SaveGifCardPreview::class.java, Intent(app, SaveGifCardPreview::class.java)
            .putStringArrayListExtra("savedList", ArrayList(gifs)).putExtra("position", 1)).setup().get()
        assertEquals(1, preview.binding.viewPager.currentItem)
        val page = pageOf(preview.binding.viewPager, 1)

        page.findViewById<View>(R.id.sharebtnid).performClick()
        // The shared file must be the page shown, gifs[1].
        assertArrayEquals(File(gifs[1]).readBytes(), assertShared(sent(preview), "image/jpeg").readBytes())

        page.findViewById<View>(R.id.savedeleteid).performClick()
        val ask = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals("Do you want to Remove?", shadowOf(ask).title.toString())
        // Confirming deletes the shown file and finishes the preview.
        answer(ask, AlertDialog.BUTTON_POSITIVE)
        assertFalse(File(gifs[1]).exists())
        assertTrue(preview.isFinishing)

        // Pause then resume makes the home screen read its folder again. The deleted middle entry
        // is gone, leaving 3000 and 1000.
        home.pause().resume()
        assertEquals(listOf(gifs[0], gifs[2]),
            (home.get().findViewById<RecyclerView>(R.id.gif_recyclerview).adapter as SaveItemAdapter).savedFiles)
    }

    @Test
    fun quotesAndFramesPreviewsListTheirFoldersShareAndDelete() {
        // Sorted newest first as 20 then 10, so position 1 is the 10 file.
        val quotes = saved("SAVEQUOTES", 10, 20)
        val qp = Robolectric.buildActivity(SaveQuotesPreivew::class.java, Intent(app, SaveQuotesPreivew::class.java)
            .putStringArrayListExtra("quotesList", ArrayList(quotes)).putExtra("position", 1)).setup().get()
        assertEquals(1, qp.binding.viewPager.currentItem)
        val qPage = pageOf(qp.binding.viewPager, 1)
        qPage.findViewById<View>(R.id.sharebtnid).performClick()
        assertArrayEquals(File(quotes[1]).readBytes(), assertShared(sent(qp), "image/jpeg").readBytes())
        qPage.findViewById<View>(R.id.deleteiconid).performClick()
        answer(ShadowAlertDialog.getLatestAlertDialog(), AlertDialog.BUTTON_POSITIVE)
        assertFalse(File(quotes[1]).exists())
        assertTrue(qp.isFinishing)

        val frames = saved("FRAMESAVE", 30, 40, 50)
        // Static and set before building, since this preview gets no extras.
        SaveFramePreView.startPosition = 2
        val fp = Robolectric.buildActivity(SaveFramePreView::class.java).setup().get()
        // The frame preview lists FRAMESAVE itself, newest first: 50, 40 and 30, so position 2 is
        // the 30 file.
        assertEquals(frames, (fp.binding.viewPager.adapter as SavedAdapter).items)
        assertEquals(2, fp.binding.viewPager.currentItem)
        val fPage = pageOf(fp.binding.viewPager, 2)
        fPage.findViewById<View>(R.id.deleteiconid).performClick()
        // Negative keeps the file, and the same page can ask again.
        answer(ShadowAlertDialog.getLatestAlertDialog(), AlertDialog.BUTTON_NEGATIVE)
        assertTrue(File(frames[2]).exists())
        fPage.findViewById<View>(R.id.deleteiconid).performClick()
        answer(ShadowAlertDialog.getLatestAlertDialog(), AlertDialog.BUTTON_POSITIVE)
        assertFalse(File(frames[2]).exists())
    }

    // Job 6: GET through the app's queue behind a progress dialog; body or error to the callback.
    @Test
    fun requestWithDialogHandsTheBodyToTheCallback() {
        // The callback receives the raw body string unchanged.
        val url = serve(200, "{\"quotes\":[]}".toByteArray())
        val activity = host()
        var body: String? = null
        // Only onResponse is overridden, so QuotesCallback gives onError a default body.
        ShareUtils.requestWithDialog(activity, url, object : QuotesCallback {
            override fun onResponse(response: String) { body = response }
        })
        // The progress dialog shows at once, before the request completes.
        val dialog = ShadowDialog.getLatestDialog() as ProgressDialog
        assertTrue(dialog.isShowing)
        idleUntil { body != null }
        assertEquals("{\"quotes\":[]}", body)
        // The dialog is closed once the body has been delivered.
        assertFalse(dialog.isShowing)
    }

    @Test
    fun requestWithDialogHandsTheErrorToTheCallback() {
        // A 500 goes to onError with its status kept in networkResponse.
        val url = serve(500, "boom".toByteArray())
        val activity = host()
        var error: VolleyError? = null
        ShareUtils.requestWithDialog(activity, url, object : QuotesCallback {
            override fun onError(e: VolleyError) { error = e }
        })
        idleUntil { error != null }
        assertEquals(500, error!!.networkResponse.statusCode)
        // The progress dialog is closed on error as well.
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun setupToolbarSetsTitleAndBackArrow() {
        val activity = host()
        // The host's own title bar: title Preview and the up arrow enabled through the action bar.
        val toolbar = activity.binding.titleBar.titleToolbar
        assertEquals("Preview", toolbar.findViewById<TextView>(R.id.tooText).text.toString())
        assertTrue(activity.supportActionBar!!.displayOptions and ActionBar.DISPLAY_HOME_AS_UP != 0)
        (0 until toolbar.childCount).map { toolbar.getChildAt(it) }.first { it is ImageButton }.performClick()
        // Clicking the toolbar's first ImageButton child, its up arrow, finishes the activity.
        assertTrue(activity.isFinishing)
    }
}
