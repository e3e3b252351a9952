/*
 * Walks the older screens under Robolectric, with JSON and image bodies served by a ScreensServer
 * keyed by path, whose hits record the requested paths. The screens covered are the debug splash,
 * the main menu, categories, the category home, and the GIF and quote lists with their previews.
 * Each test starts activities through start, then pumps the main looper with screensIdleUntil or
 * advances its clock with pass. It checks the next started intent, dialogs, toasts and the myPref
 * preferences. Several screens share statics (HomeActivity.item, GifUtils.contentType,
 * PlacementConfigHandler), so tests set these before use. tearDown closes the server and clears
 * the splash URL properties.
 */
package com.dramevex.allwishes3dGif.activites

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Environment
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.dramevex.allwishes3dGif.R
import com.dramevex.allwishes3dGif.models.CategoryModel
import com.dramevex.allwishes3dGif.splash.ExitActivity
import com.dramevex.allwishes3dGif.splash.SplashActivityDebug
import com.dramevex.allwishes3dGif.ui.activies.ScreensServer
import com.dramevex.allwishes3dGif.ui.activies.screensIdleUntil
import com.dramevex.allwishes3dGif.ui.saved.SaveHomeActivity
import com.dramevex.allwishes3dGif.utils.GifUtils
import com.example.texteditor.TextEditorMainActivity
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.testing.FakeReviewManager
import com.sm.newadlib.handlers.PlacementConfigHandler
import com.talvinex.frames.FramesMainActivity
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class OlderScreensTest {
    /**
     * A short byte array padded with 64 zero bytes, served as /a.gif for the preview to load and
     * share.
     */
    private val png = byteArrayOf(-119, 80, 78, 71, 13, 10, 26, 10) + ByteArray(64)
    /**
     * One category whose gif, image and quotes fields are g, i and q. The splash must store this
     * exact string, and tapping the row must hand gif g on.
     */
    private val main = """{"categories":[{"category_name":"Birthday","gif":"g","image":"i","quotes":"q","cicon":"c"}]}"""
    /**
     * gifs.json nests two download links, a.gif and b.gif, which the list passes on in order, and
     * quotes.json holds two quotes. An unmapped path such as /none.json makes the screens take
     * their error path.
     */
    private val server = ScreensServer(mapOf(
        "/enable.txt" to "on", "/main.txt" to main,
        "/gifs.json" to """{"response":{"folder_content":{"files":[{"links":{"normal_download":"a.gif"}},{"links":{"normal_download":"b.gif"}}]}}}""",
        "/quotes.json" to """{"Response":"200","quotes":["Be kind","Smile often"]}""", "/a.gif" to png))
    /**
     * A getter, so each access returns the application of the test that is running.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * myPref holds MainjsonData and the quotes cache. Mode 0 is private.
     */
    private val prefs get() = app.getSharedPreferences("myPref", 0)

    /** FileProvider caches its roots from the first test's data dir (JVM-wide). */
    @Before fun setUp() {
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
    }

    @After fun tearDown() {
        // System properties are JVM-wide, so the splash URLs are cleared together with the server
        // to keep them from reaching later tests.
        server.close()
        System.clearProperty("splash.enabledisable_url")
        System.clearProperty("splash.main_url")
    }

    /**
     * The class is set on the intent here, so callers pass only extras. setup takes the activity
     * through create, start and resume.
     */
    private fun <A : Activity> start(cls: Class<A>, intent: Intent = Intent()): A =
        Robolectric.buildActivity(cls, intent.setClass(app, cls)).setup().get()

    /**
     * Pops the next started intent. Each call consumes one, so a test checks intents in the order
     * they were started.
     */
    private fun next(a: Activity): Intent = shadowOf(a).nextStartedActivity

    private fun Activity.click(id: Int) = findViewById<View>(id).performClick()

    /**
     * Advances the paused main looper's clock by ms, running handlers posted with delays up to
     * then, such as the splash's launch within 7000.
     */
    private fun pass(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /**
     * True once an adapter is set and has at least one item. A missing adapter counts as empty.
     */
    private fun rows(rv: RecyclerView): Boolean = (rv.adapter?.itemCount ?: 0) > 0

    private fun rowText(rv: RecyclerView, p: Int): String {
        // Lays the list out as 1000 by 2000 by hand so the row holders get bound. Category rows
        // keep the title in cattitle and the other lists in tv.
        rv.measure(0, 0); rv.layout(0, 0, 1000, 2000)
        return (rv.findViewHolderForAdapterPosition(p)!!.itemView.findViewById<TextView>(
            if (rv.id == R.id.cateRecycler) R.id.cattitle else R.id.tv)).text.toString()
    }

    private fun clickRow(rv: RecyclerView, p: Int) {
        // The same layout step, so that the row's holder exists to be clicked.
        rv.measure(0, 0); rv.layout(0, 0, 1000, 2000)
        rv.findViewHolderForAdapterPosition(p)!!.itemView.performClick()
    }

    @Test fun debugSplashStoresTheMainJsonAndOpensMainAfterItsDelayUnlessLeft() {
        // The debug splash reads both of its URLs from these properties.
        System.setProperty("splash.enabledisable_url", server.base + "/enable.txt")
        System.setProperty("splash.main_url", server.base + "/main.txt")
        // Cleared so the stored JSON can only come from this run.
        prefs.edit().clear().commit()
        val splash = start(SplashActivityDebug::class.java)
        // Waits until the main JSON is stored and the enable file was requested. No screen may
        // open before the delay.
        assertTrue(screensIdleUntil { prefs.getString("MainjsonData", "") == main && "/enable.txt" in server.hits })
        assertNull(shadowOf(splash).nextStartedActivity)
        // 7 s of looper time lets the delayed launch open MainActivity and finish the splash.
        pass(7000)
        assertEquals(MainActivity::class.java.name, next(splash).component!!.className)
        assertTrue(splash.isFinishing)

        // A splash paused, stopped and destroyed before its delay must open nothing when the time
        // passes.
        val left = Robolectric.buildActivity(SplashActivityDebug::class.java).setup()
        left.pause().stop().destroy()
        pass(7000)
        assertNull(shadowOf(left.get()).nextStartedActivity)
    }

    @Test fun mainOpensCategoriesPrivacyRateSharePersonalizeSavedAndExit() {
        val m = start(MainActivity::class.java)
        m.click(R.id.startBtn)
        assertEquals(CategoryActivity::class.java.name, next(m).component!!.className)
        m.click(R.id.privacy)
        // Privacy opens the pp_url string resource as the intent data.
        assertEquals(app.getString(R.string.pp_url), next(m).dataString)
        m.click(R.id.rate)
        assertEquals("market://details?id=" + app.packageName, next(m).dataString)
        // The permission is granted first. The started intent wraps the share in EXTRA_INTENT,
        // whose text begins with Download and the app name.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        m.click(R.id.sharePkg)
        val share = next(m).getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.startsWith("Download\n" + app.getString(R.string.app_name)))
        // Personalize opens a dialog with two choices. Each choice is taken from a fresh dialog.
        m.click(R.id.personalize)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.texteditor).performClick()
        assertEquals(TextEditorMainActivity::class.java.name, next(m).component!!.className)
        m.click(R.id.personalize)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.frame).performClick()
        assertEquals(FramesMainActivity::class.java.name, next(m).component!!.className)
        m.click(R.id.saved)
        assertEquals(SaveHomeActivity::class.java.name, next(m).component!!.className)

        // Back shows an exit dialog, and No only closes it.
        m.onBackPressed()
        val exit = ShadowDialog.getLatestDialog()
        exit.findViewById<View>(R.id.nobutton).performClick()
        assertFalse(exit.isShowing)
        m.onBackPressed()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.yesbutton).performClick()
        val bye = next(m)
        assertEquals(ExitActivity::class.java.name, bye.component!!.className)
        // ExitActivity is built from the intent main sent. Main is finishing already, and the exit
        // screen finishes itself within 1.5 s of looper time.
        val e = Robolectric.buildActivity(ExitActivity::class.java, bye).setup().get()
        assertTrue(m.isFinishing)
        pass(1500)
        assertTrue(e.isFinishing)
    }

    @Test fun categoriesComeFromTheStoredJsonElseTheAssetAndOpenTheirHome() {
        // A stored JSON with one category takes the place of the bundled list.
        prefs.edit().putString("MainjsonData", main).commit()
        val c = start(CategoryActivity::class.java)
        val rv = c.findViewById<RecyclerView>(R.id.cateRecycler)
        assertEquals(1, rv.adapter!!.itemCount)
        assertEquals("Birthday", rowText(rv, 0))
        clickRow(rv, 0)
        assertEquals(HomeActivity::class.java.name, next(c).component!!.className)
        // The tapped category reaches HomeActivity through its static item, not through an extra.
        assertEquals("g", HomeActivity.item.gifUrl)

        // Unparseable stored JSON falls back to the asset list: two categories, the first Good
        // Morning.
        prefs.edit().putString("MainjsonData", "not json").commit()
        val fromAsset = start(CategoryActivity::class.java).findViewById<RecyclerView>(R.id.cateRecycler)
        assertEquals(2, fromAsset.adapter!!.itemCount)
        assertEquals("Good Morning", rowText(fromAsset, 0))

        var launched = false
        // The fake supplies a ReviewInfo, and the delegating wrapper records whether
        // launchReviewFlow was called.
        val fake = FakeReviewManager(app)
        PlacementConfigHandler.reviewInfo = fake.requestReviewFlow().result
        PlacementConfigHandler.reviewManager = object : ReviewManager by fake {
            override fun launchReviewFlow(a: Activity, i: ReviewInfo) = fake.launchReviewFlow(a, i).also { launched = true }
        }
        // The statics are reset in finally, so a failing back press cannot leave the fake set for
        // other tests.
        try {
            c.onBackPressed()
        } finally {
            PlacementConfigHandler.reviewManager = null
            PlacementConfigHandler.reviewInfo = null
        }
        // Back both starts the flow and finishes the screen.
        assertTrue(c.isFinishing)
        assertTrue(launched)
    }

    @Test fun categoryHomeButtonsOpenTheListsWithTheCategoryUrls() {
        HomeActivity.item = CategoryModel(0, "Birthday", "G", "I", "Q", "C")
        val h = start(HomeActivity::class.java)
        h.click(R.id.gifBtn)
        next(h).let { assertEquals(GifImgActivity::class.java.name, it.component!!.className); assertEquals("G", it.getStringExtra("gifUrl")) }
        // Each button also sets the static GifUtils.contentType: 0 for GIFs, 1 for images and 2
        // for quotes.
        assertEquals(0, GifUtils.contentType)
        h.click(R.id.imgBtn)
        assertEquals("I", next(h).getStringExtra("imgUrl"))
        assertEquals(1, GifUtils.contentType)
        h.click(R.id.quotes)
        next(h).let { assertEquals(QuotesActivity::class.java.name, it.component!!.className); assertEquals("Q", it.getStringExtra("qtsUrl")) }
        assertEquals(2, GifUtils.contentType)
    }

    @Test fun gifListShowsTheGridOpensThePreviewAndRetriesOnError() {
        // contentType is static, so it is set here rather than left as another test set it.
        GifUtils.contentType = 0
        val g = start(GifImgActivity::class.java, Intent().putExtra("gifUrl", server.base + "/gifs.json"))
        val rv = g.findViewById<RecyclerView>(R.id.recyclerGifImg)
        assertTrue(screensIdleUntil { rows(rv) })
        assertEquals(2, rv.adapter!!.itemCount)
        // Tapping row 1 must send the index and every download link in order.
        clickRow(rv, 1)
        next(g).let {
            assertEquals(ActivityGifImgPreview::class.java.name, it.component!!.className)
            assertEquals(1, it.getIntExtra("position", -1))
            assertEquals(listOf("a.gif", "b.gif"), it.getStringArrayListExtra("urlList"))
        }

        // The unmapped path fails and raises an alert whose positive button requests the URL
        // again.
        val bad = start(GifImgActivity::class.java, Intent().putExtra("gifUrl", server.base + "/none.json"))
        assertTrue(screensIdleUntil { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true })
        // Counted before the click, so only the retry's request can raise the count.
        val before = server.hits.count { it == "/none.json" }
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertTrue(screensIdleUntil { server.hits.count { it == "/none.json" } > before })
        assertTrue(bad.url.endsWith("/none.json"))
    }

    @Test fun gifPreviewSwipesAndSharesOnlyWithPermission() {
        GifUtils.contentType = 0
        val urls = arrayListOf(server.base + "/a.gif", server.base + "/a.gif")
        // Two copies of the same served file give the pager two pages, and it opens at the passed
        // position 1.
        val p = start(ActivityGifImgPreview::class.java, Intent().putExtra("position", 1).putStringArrayListExtra("urlList", urls))
        val pager = p.findViewById<ViewPager>(R.id.viewPagerImg)
        assertEquals(1, pager.currentItem)
        pager.currentItem = 0
        p.click(R.id.shareBtn)
        // Without the permission, share only requests it. A denied result (-1) shows a toast
        // instead of sharing.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", next(p).action)
        p.onRequestPermissionsResult(1, arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), intArrayOf(-1))
        assertEquals("Please Allow Permission to share.", ShadowToast.getTextOfLatestToast())

        // Once the permission is granted, the share sends the current page after background work,
        // so the test waits for the started intent.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        p.click(R.id.shareBtn)
        assertTrue(screensIdleUntil { shadowOf(p).peekNextStartedActivity() != null })
        next(p).let { assertEquals(Intent.ACTION_SEND, it.action); assertTrue(it.hasExtra(Intent.EXTRA_STREAM)) }
    }

    @Test fun quotesListOpensThePreviewAndShowsTheRetryDialogOnError() {
        // Cleared so the rows can only come from the server.
        prefs.edit().clear().commit()
        val q = start(QuotesActivity::class.java, Intent().putExtra("qtsUrl", server.base + "/quotes.json"))
        val rv = q.findViewById<RecyclerView>(R.id.recyclerQts)
        assertTrue(screensIdleUntil { rows(rv) })
        assertEquals("Smile often", rowText(rv, 1))
        clickRow(rv, 1)
        next(q).let {
            assertEquals(ActivityQuotesPreview::class.java.name, it.component!!.className)
            assertEquals(listOf("Be kind", "Smile often"), it.getStringArrayListExtra("msgList"))
            assertEquals(1, it.getIntExtra("position", -1))
        }

        prefs.edit().clear().commit() // nothing cached
        start(QuotesActivity::class.java, Intent().putExtra("qtsUrl", server.base + "/none.json"))
        assertTrue(screensIdleUntil { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true })
        // With nothing cached and a failed fetch, the alert's positive button reads Retry.
        assertEquals("Retry", ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).text)
    }

    @Test fun downloadedQuotesAreCachedAndShownOnTheNextVisitWithTheServerDown() {
        prefs.edit().clear().commit()
        val first = start(QuotesActivity::class.java, Intent().putExtra("qtsUrl", server.base + "/quotes.json"))
        assertTrue(screensIdleUntil { rows(first.findViewById(R.id.recyclerQts)) })
        // With the server closed, the second visit can only show the quotes the first visit
        // cached.
        server.close()
        val again = start(QuotesActivity::class.java, Intent().putExtra("qtsUrl", server.base + "/quotes.json"))
        val rv = again.findViewById<RecyclerView>(R.id.recyclerQts)
        // No waiting is done: the cached rows must be there right after setup.
        assertTrue(rows(rv))
        assertEquals("Smile often", rowText(rv, 1))
    }

    @Test fun quotePreviewSavesAndSharesTheRenderedQuote() {
        val q = start(ActivityQuotesPreview::class.java,
            Intent().putStringArrayListExtra("msgList", arrayListOf("Be kind", "Smile often")).putExtra("position", 1))
        val pager = q.findViewById<ViewPager>(R.id.viewPagerQts)
        assertEquals(1, pager.currentItem)
        pager.currentItem = 0
        // Saving needs the permission. It writes into FRAMESAVE under the external files dir and
        // shows the qutSaved toast.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // Robolectric keeps the public Pictures dir outside its external storage root; join them as on a device.
        ShadowEnvironment.setExternalStorageDirectory(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).parentFile!!.toPath())
        q.click(R.id.saveBtn)
        assertEquals(app.getString(R.string.qutSaved), ShadowToast.getTextOfLatestToast())
        assertTrue(File(app.getExternalFilesDir(null), "FRAMESAVE").listFiles()!!.isNotEmpty())
        q.click(R.id.statusBtn)
        next(q).getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.let {
            assertEquals("com.whatsapp", it.`package`)
            assertEquals("image/*", it.type)
            assertTrue(it.hasExtra(Intent.EXTRA_STREAM))
        }
        q.click(R.id.shareBtn)
        // The plain share leaves the package unset, so any app can receive it.
        assertNull(next(q).getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.`package`)
    }
}
