/*
 * Tests the greeting, search and listing screens under Robolectric against ScreensServer, a local
 * server built from a map of paths to JSON strings or bytes and set as the app's base URL before
 * each test. The gif, image and quote list screens get their listing URL from an intent extra. The
 * tests check the rows each screen shows and the intent a row tap starts. The preview screens
 * start from a URL or quote list plus a position. Their save, share and status buttons are then
 * checked through files in external storage, server.hits and the started intents. Async results
 * are awaited with screensIdleUntil, and screen text is gathered with screensTexts.
 */
package com.dramevex.allwishes3dGif.ui.activies

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dramevex.allwishes3dGif.R
import com.talvinex.frames.FramesMainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import viewmodels.RootViewModel
import java.io.File

@RunWith(RobolectricTestRunner::class)
class GreetingScreensTest {
    /**
     * Served as the body of every gif path in the server map.
     */
    private val png = byteArrayOf(-119, 80, 78, 71, 13, 10, 26, 10) + ByteArray(64)
    /**
     * The gif listing has two entries whose links are the literal strings "URL/a.gif" and
     * "URL/b.gif"; the tests expect them passed on unchanged. The second quotes file has Response
     * "404", so its quote must never be shown.
     */
    private val server = ScreensServer(mapOf(
        "/gifs.json" to """{"response":{"folder_content":{"files":[{"links":{"normal_download":"URL/a.gif"}},{"links":{"normal_download":"URL/b.gif"}}]}}}""",
        "/quotes.json" to """{"Response":"200","quotes":["Be kind","Smile often"]}""",
        "/noquotes.json" to """{"Response":"404","quotes":["hidden"]}""",
        "/a.gif" to png, "/b.gif" to png, "/c.gif" to png))
    /**
     * A getter, so each use reads the application Robolectric created for the current test.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before fun setUp() {
        server.useAsBaseUrl()
        // FileProvider keeps the roots of the first test that used it; each test has its own directories.
        (androidx.core.content.FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
    }
    @After fun tearDown() = server.close()

    /**
     * setClass adds the component to an intent that the test filled only with extras.
     */
    private fun <A : Activity> start(cls: Class<A>, intent: Intent = Intent()): A =
        Robolectric.buildActivity(cls, intent.setClass(app, cls)).setup().get()

    private fun next(a: Activity): Intent = shadowOf(a).nextStartedActivity

    /**
     * Does not wait; callers first wait until the holder at that position is bound.
     */
    private fun clickRow(rv: RecyclerView, position: Int) = rv.findViewHolderForAdapterPosition(position)!!.itemView.performClick()

    private fun listingUrl(path: String) = server.base + path

    @Test fun greetingCategoriesListTheRootGreetingsAndOpenTheGreetingHome() {
        val a = start(GreetingCatList::class.java)
        // The root greeting categories must appear in this order, so row 1 below is Birthday.
        assertTrue(screensIdleUntil { screensTexts(a.binding.recyclerView) == listOf("Good Morning", "Birthday", "Anniversary") })
        assertEquals(View.GONE, a.binding.progress.visibility)
        clickRow(a.binding.recyclerView, 1)
        val i = next(a)
        assertEquals(SmHomeActivity::class.java.name, i.component!!.className)
        assertEquals("Birthday", i.getStringExtra("CATNAMEKEY"))
    }

    @Test fun greetingHomeCardsOpenTheirOwnSectionInGreetingMode() {
        val a = start(SmHomeActivity::class.java, Intent().putExtra("CATNAMEKEY", "Good Morning"))
        // The sticker and wallpaper cards are checked against URLs under Greeting/Good_Morning, so
        // the test first waits for the greeting categories.
        assertTrue(screensIdleUntil { RootViewModel.instance!!.greetingCategories.value != null })
        fun open(id: Int): Intent { a.findViewById<View>(id).performClick(); return next(a) }
        // Each of these three cards opens a festival screen in greeting mode, with GREETINGKEY
        // "Greeting" and the category name as extras.
        for ((id, cls) in listOf(R.id.smcardid to FestivalCards::class.java, R.id.smgifid to FestivalGif::class.java,
                R.id.smquotesid to FestivalQuotes::class.java)) {
            val i = open(id)
            assertEquals(cls.name, i.component!!.className)
            assertEquals("Greeting", i.getStringExtra("GREETINGKEY"))
            assertEquals("Good Morning", i.getStringExtra("CATNAMEKEY"))
        }
        val frames = open(R.id.smframedId)
        assertEquals(FramesMainActivity::class.java.name, frames.component!!.className)
        assertEquals("Good Morning", frames.getStringExtra("category"))
        val stickers = open(R.id.smStickerId)
        // Unlike the festival hub, the greeting sticker card goes straight to the preview with a
        // one-item list; the wallpaper card instead fills the static wallpaperlist.
        assertEquals(FestivalGifCardPreview::class.java.name, stickers.component!!.className)
        assertEquals(listOf("${server.base}/Greeting/Good_Morning/sticker/Good+Morning+sticker.png"), stickers.getStringArrayListExtra("storageList"))
        assertEquals("StickerITEM", stickers.getStringExtra("comparison"))
        assertEquals(FestivalWallpaperPreview::class.java.name, open(R.id.smwallpapId).component!!.className)
        assertEquals(listOf("${server.base}/Greeting/Good_Morning/wallpaper/Good+Morning+wallpaper.jpg"), FestivalWallpaperPreview.wallpaperlist)
    }

    @Test fun searchFiltersCategoriesByNameAndOpensFestivalsAndGreetings() {
        val a = start(SearchActivity::class.java)
        a.binding.searchView.setQuery("o", false) // typed before the data has loaded
        // All six searchable entries must load even though a query was typed before the data
        // arrived.
        assertTrue(screensIdleUntil { a.searchModels.size == 6 })
        val rv = a.binding.recyclerView
        // "BIRTH" must match "Birthday", so matching ignores case. A greeting hit opens
        // SmHomeActivity, while a festival hit opens FestivalActivity after setting the shared
        // RootViewModel paths.
        a.binding.searchView.setQuery("BIRTH", false)
        assertTrue(screensIdleUntil { screensTexts(rv) == listOf("Birthday") })
        clickRow(rv, 0)
        val greeting = next(a)
        assertEquals(SmHomeActivity::class.java.name, greeting.component!!.className)
        assertEquals("Birthday", greeting.getStringExtra("CATNAMEKEY"))
        a.binding.searchView.setQuery("diw", false)
        assertTrue(screensIdleUntil { screensTexts(rv) == listOf("Diwali") })
        clickRow(rv, 0)
        assertEquals(FestivalActivity::class.java.name, next(a).component!!.className)
        assertEquals("Diwali", RootViewModel.instance!!.festivalPathsLive.value!!.cardPath)
    }

    @Test fun searchWithASingleCategoryShowsIt() {
        // commit() writes synchronously, so the stored root with only Holi is in place before the
        // search screen starts; a one-item result must still be shown.
        premium.AppContainer.getInstance().application.getSharedPreferences("premium_helper_data", 0).edit().putString("root_json",
            """{"Greeting":[],"PosterMaker":[],"Festival":[{"icon":"h.png","name":"Holi","date":"x"}],"Frame":[]}""").commit()
        val a = start(SearchActivity::class.java)
        assertTrue(screensIdleUntil { a.searchModels.isNotEmpty() })
        a.binding.searchView.setQuery("h", false)
        assertTrue(screensIdleUntil { screensTexts(a.binding.recyclerView) == listOf("Holi") })
    }

    @Test fun gifListShowsTheListingAndOpensThePreview() {
        val a = start(SmGif::class.java, Intent().putExtra("gifUrl", listingUrl("/gifs.json")))
        val rv = a.binding.recyclerView
        // Waits both for the count and for row 1 to be bound, since clickRow does not wait.
        assertTrue(screensIdleUntil { rv.adapter?.itemCount == 2 && rv.findViewHolderForAdapterPosition(1) != null })
        assertEquals(listOf("URL/a.gif", "URL/b.gif"), a.gifUrls)
        clickRow(rv, 1)
        val i = next(a)
        assertEquals(SmGifPreivewActivity::class.java.name, i.component!!.className)
        assertEquals(1, i.getIntExtra("position", -1))
        assertEquals(listOf("URL/a.gif", "URL/b.gif"), i.getStringArrayListExtra("urlList"))
        // The gif list tags its preview "GIFITEM", while the image list below uses "CardItem" for
        // the same extra.
        assertEquals("GIFITEM", i.getStringExtra("mygif"))
    }

    @Test fun imageListOpensThePreviewAsCards() {
        val a = start(SmImage::class.java, Intent().putExtra("imgUrl", listingUrl("/gifs.json")))
        val rv = a.binding.recyclerView
        assertTrue(screensIdleUntil { rv.findViewHolderForAdapterPosition(0) != null })
        clickRow(rv, 0)
        val i = next(a)
        assertEquals(0, i.getIntExtra("position", -1))
        assertEquals("CardItem", i.getStringExtra("mygif"))
    }

    @Test fun listingErrorOffersRetryWhichLeaves() {
        // /gone.json is not in the server map, so loading fails and an error dialog must appear
        // with an empty list.
        val a = start(SmImage::class.java, Intent().putExtra("imgUrl", listingUrl("/gone.json")))
        assertTrue(screensIdleUntil { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true })
        val dialog = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        assertEquals("check your internet connection!!", shadowOf(dialog).message.toString())
        assertEquals(0, a.binding.recyclerView.adapter?.itemCount ?: 0)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The button's effect runs through the main looper, which is drained before isFinishing is
        // checked.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertTrue(a.isFinishing)
    }

    @Test fun quoteListShowsQuotesAndOpensThePreview() {
        val a = start(SmQuotes::class.java, Intent().putExtra("qtsUrl", listingUrl("/quotes.json")))
        val rv = a.binding.recyclerView
        assertTrue(screensIdleUntil { screensTexts(rv) == listOf("Be kind", "Smile often") })
        clickRow(rv, 1)
        val i = next(a)
        assertEquals(SmQuotePreviewActivity::class.java.name, i.component!!.className)
        assertEquals(listOf("Be kind", "Smile often"), i.getStringArrayListExtra("msgList"))
        assertEquals(1, i.getIntExtra("position", -1))
    }

    @Test fun quoteListShowsNothingUnlessTheResponseIs200() {
        val a = start(SmQuotes::class.java, Intent().putExtra("qtsUrl", listingUrl("/noquotes.json")))
        // The adapter is set even when no quote is accepted, so waiting for it tells when loading
        // has finished.
        assertTrue(screensIdleUntil { a.binding.recyclerView.adapter != null })
        assertEquals(0, a.binding.recyclerView.adapter!!.itemCount)
    }

    @Test fun gifPreviewStartsAtTheTappedItemAndSavesIntoItsFolder() {
        val urls = arrayListOf("${server.base}/a.gif", "${server.base}/b.gif", "${server.base}/c.gif")
        val a = start(SmGifPreivewActivity::class.java,
            Intent().putExtra("position", 2).putStringArrayListExtra("urlList", urls).putExtra("mygif", "GIFITEM"))
        // This preview uses the older ViewPager, opened at item 2 of 3.
        val pager = a.findViewById<androidx.viewpager.widget.ViewPager>(R.id.vp_gifpreview)
        assertEquals(3, pager.adapter!!.count)
        assertEquals(2, pager.currentItem)
        screensIdleUntil { pager.width > 0 }
        // ViewPager has no holder lookup, so the shown page is the child whose left edge equals
        // scrollX; with page width W and item 2, scrollX is 2W.
        val page = (0 until pager.childCount).map { pager.getChildAt(it) }.first { it.left == pager.scrollX }
        page.findViewById<TextView>(R.id.savebtnid).performClick()
        val folder = File(a.getExternalFilesDir(null), "GIFITEM")
        assertTrue(screensIdleUntil { folder.listFiles()?.isNotEmpty() == true })
        // The save must have fetched the tapped item's own file, c.gif.
        assertTrue(server.hits.contains("/c.gif"))
        page.findViewById<TextView>(R.id.sharebtnid).performClick()
        // Share and status finish asynchronously; peekNextStartedActivity waits without consuming,
        // and next then takes the intent. EXTRA_STREAM shows a file is shared, not a link.
        assertTrue(screensIdleUntil { shadowOf(a).peekNextStartedActivity() != null })
        val share = next(a)
        assertEquals(Intent.ACTION_SEND, share.action)
        assertTrue(share.hasExtra(Intent.EXTRA_STREAM))
        page.findViewById<TextView>(R.id.setstatusid).performClick()
        assertTrue(screensIdleUntil { shadowOf(a).peekNextStartedActivity() != null })
        // The status button must aim its intent at this fixed package.
        assertEquals("com.whatsapp", next(a).`package`)
    }

    @Test fun quotePreviewStartsAtTheTappedQuoteAndSavesIt() {
        val a = start(SmQuotePreviewActivity::class.java,
            Intent().putStringArrayListExtra("msgList", arrayListOf("Be kind", "Smile often")).putExtra("position", 1))
        val pager = a.findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.vp_gif)
        assertEquals(1, pager.currentItem)
        assertTrue(screensIdleUntil { screensTexts(pager).contains("Smile often") })
        val page = (pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(1)!!.itemView
        page.findViewById<TextView>(R.id.savebtnid).performClick()
        // Unlike the gif preview, the quote save is checked right after the tap, so it must write
        // the file synchronously; share and status are likewise checked without waiting.
        assertFalse(File(a.getExternalFilesDir(null), "SAVEQUOTES").listFiles().isNullOrEmpty())
        page.findViewById<TextView>(R.id.sharebtnid).performClick()
        assertEquals(Intent.ACTION_SEND, next(a).action)
        page.findViewById<TextView>(R.id.setstatusid).performClick()
        assertEquals("com.whatsapp", next(a).`package`)
    }
}
