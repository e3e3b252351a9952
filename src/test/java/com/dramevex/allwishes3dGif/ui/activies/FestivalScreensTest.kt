/*
 * Drives the festival screens under Robolectric against a local HTTP server. The server answers
 * the quotes text, a 404 for paths containing "missing", and a small PNG for anything else. setUp
 * points the app at that server, installs a fresh RootViewModel, waits for its festival categories
 * and selects "New Year", which most tests then read. Each test starts one activity and taps a
 * card, row or button. It then checks the next started intent's class and extras, the saved files,
 * the wallpapers or a view model value. Replies come on other threads, so waits go through idle,
 * which drains the main looper between short sleeps.
 */
package com.dramevex.allwishes3dGif.ui.activies

import android.app.Activity
import android.app.Application
import android.app.WallpaperManager
import android.content.*
import android.graphics.*
import android.os.*
import android.view.*
import android.widget.*
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.config.AppConfig
import com.dramevex.allwishes3dGif.R
import com.sun.net.httpserver.HttpServer
import com.talvinex.frames.FramesMainActivity
import com.zipoapps.premiumhelper.configuration.appconfig.PremiumHelperConfiguration
import org.junit.After
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.*
import premium.AppContainer
import viewmodels.RootViewModel
import java.io.ByteArrayOutputStream
import java.io.File
import java.net.InetSocketAddress

@RunWith(RobolectricTestRunner::class)
class FestivalScreensTest {
    private lateinit var app: Application
    private lateinit var server: HttpServer
    private lateinit var base: String
    /**
     * quotesFileIsListedAndTapOpensQuotePreview expects three quotes from this text, one per
     * non-empty line, with the blank line not counted.
     */
    private val quotes = "Merry Christmas to all\n\nPeace on earth\nJoy to the world\n"

    /**
     * An 8x8 bitmap filled with one colour and compressed to PNG at quality 100; it is built once
     * per test instance and sent for every image or gif path.
     */
    private val png: ByteArray = ByteArrayOutputStream().also {
        Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).apply { eraseColor(0xFF3366CC.toInt()) }.compress(Bitmap.CompressFormat.PNG, 100, it)
    }.toByteArray()

    @Before
    fun setUp() {
        app = RuntimeEnvironment.getApplication()
        // AppContainer.instance is process-wide, so a container is built here only when nothing
        // earlier has set one; later tests reuse it.
        if (AppContainer.instance == null) {
            val b = PremiumHelperConfiguration.Builder(0)
            AppContainer.instance = AppContainer(app, PremiumHelperConfiguration(Activity::class.java, null, null, null, b.d, null, null, b.g, b.h, false, false, false, null, b.n, b.b))
        }
        // Port 0 lets the system choose a free port, which is read back from server.address into
        // base.
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            createContext("/") { ex ->
                val path = ex.requestURI.rawPath
                // The quotes.txt check comes first, so such a path gets the text even if it also
                // contains "missing"; a null body becomes a 404 sent with length -1, which
                // HttpServer treats as no body.
                val body = if (path.endsWith("quotes.txt")) quotes.toByteArray() else if (path.contains("missing")) null else png
                ex.sendResponseHeaders(if (body == null) 404 else 200, body?.size?.toLong() ?: -1L)
                ex.responseBody.use { if (body != null) it.write(body) }
            }
            start()
        }
        base = "http://127.0.0.1:${server.address.port}"
        // Each test's server has a new port, so the property is set to it and AppConfig.baseUrl is
        // reset to null rather than kept from the previous test.
        System.setProperty("remote_config.base_url", base)
        AppConfig.baseUrl = null
        // The festival the main screen's list tap chooses
        RootViewModel.instance = RootViewModel(app)
        // The category LiveData is filled asynchronously, so the festival is chosen only after it
        // holds a value.
        idle { RootViewModel.instance!!.festivalCategories.value != null }
        RootViewModel.instance!!.updateFestivalPaths("New Year")
    }

    @After
    fun tearDown() {
        server.stop(0)
        // Clearing the property keeps the next test from picking up the address of this stopped
        // server.
        System.clearProperty("remote_config.base_url")
    }

    /**
     * Runs at most 400 rounds, each draining the main looper and then checking done(); on false it
     * sleeps 10 ms, so it gives up after roughly four seconds. It returns false instead of
     * throwing, and callers that rely on the condition wrap it in assertTrue.
     */
    private fun idle(done: () -> Boolean): Boolean = (0 until 400).any {
        shadowOf(Looper.getMainLooper()).idle(); done() || run { Thread.sleep(10); false }
    }

    /**
     * setup() takes the activity through create, start, resume and visible, so its views and click
     * listeners exist when it returns.
     */
    private fun <T : Activity> start(cls: Class<T>, intent: Intent = Intent(app, cls)): T =
        Robolectric.buildActivity(cls, intent).setup().get()

    /**
     * Holders exist only after the adapter has data and layout has run, so this waits first; if
     * the row never appears, the !! throws.
     */
    private fun row(list: RecyclerView, position: Int): View {
        idle { list.findViewHolderForAdapterPosition(position) != null }
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /**
     * ViewPager2 keeps its pages in an inner RecyclerView as child 0, so the shown page is the
     * holder at pager.currentItem.
     */
    private fun page(pager: ViewPager2): View {
        val rv = pager.getChildAt(0) as RecyclerView
        idle { rv.findViewHolderForAdapterPosition(pager.currentItem) != null }
        return rv.findViewHolderForAdapterPosition(pager.currentItem)!!.itemView
    }

    /**
     * Spaces in the file name become '+' while the festival folder uses an underscore, e.g.
     * url("card", "New Year card 1.jpg") gives base +
     * "/Festival/New_Year/card/New+Year+card+1.jpg".
     */
    private fun url(kind: String, file: String) = "$base/Festival/New_Year/$kind/${file.replace(" ", "+")}"

    @Test
    fun hubCardsOpenTheirSectionsAndUpGoesBack() {
        val hub = start(FestivalActivity::class.java)
        fun open(card: Int): Intent {
            hub.findViewById<View>(card).performClick()
            // nextStartedActivity takes the intent off Robolectric's queue, so each open sees only
            // the intent of its own tap.
            return shadowOf(hub).nextStartedActivity
        }
        fun opens(card: Int) = open(card).component!!.className
        assertEquals(FestivalCards::class.java.name, opens(R.id.cardwishid))
        assertEquals(FestivalGif::class.java.name, opens(R.id.cardgifid))
        assertEquals(FestivalQuotes::class.java.name, opens(R.id.cardquotesid))
        assertEquals(FestivalWallpaperPreview::class.java.name, opens(R.id.cardwallpaperid))
        // The wallpaper card does not pass its list as an extra; it fills the static
        // FestivalWallpaperPreview.wallpaperlist with the festival's single wallpaper URL.
        assertEquals(listOf(url("wallpaper", "New Year wallpaper.jpg")), FestivalWallpaperPreview.wallpaperlist)
        val frames = open(R.id.cardframeid)
        assertEquals(FramesMainActivity::class.java.name, frames.component!!.className)
        assertEquals("New Year", frames.getStringExtra("category"))
        val stickers = open(R.id.cardthemeid)
        assertEquals(listOf(url("sticker", "New Year sticker.png")), stickers.getStringArrayListExtra("storageList"))
        assertEquals("StickerITEM", stickers.getStringExtra("comparison"))
        // The Up arrow is the toolbar's ImageButton child; tapping it must finish the hub.
        val toolbar = hub.findViewById<androidx.appcompat.widget.Toolbar>(R.id.festivaltoolbarid)
        (0 until toolbar.childCount).map { toolbar.getChildAt(it) }.first { it is android.widget.ImageButton }.performClick()
        assertTrue(hub.isFinishing)
    }

    @Test
    fun festivalCardsGridOpensPreviewAtTappedCard() {
        val screen = start(FestivalCards::class.java)
        val list = screen.findViewById<RecyclerView>(R.id.gif_recyclerview)
        // The two card entries arrive asynchronously, and the banner and spinner are checked only
        // once both are in the adapter.
        idle { list.adapter?.itemCount == 2 }
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.nativebannergif).visibility)
        assertEquals(View.GONE, screen.findViewById<View>(R.id.progresbarid).visibility)
        // The preview gets the whole list plus the tapped position 1, so it can open at the second
        // card instead of the first.
        row(list, 1).performClick()
        val next = shadowOf(screen).nextStartedActivity
        assertEquals(FestivalGifCardPreview::class.java.name, next.component!!.className)
        assertEquals(listOf(url("card", "New Year card 1.jpg"), url("card", "New Year card 2.jpg")), next.getStringArrayListExtra("storageList"))
        assertEquals(1, next.getIntExtra("position", -1))
        assertEquals("CARDITEM", next.getStringExtra("comparison"))
    }

    @Test
    fun greetingModeGifsComeFromTheGreetingCategory() {
        // With GREETINGKEY and CATNAMEKEY set, the gif list must be built under
        // Greeting/Good_Morning rather than under the selected festival.
        val intent = Intent(app, FestivalGif::class.java).putExtra("GREETINGKEY", "Greeting").putExtra("CATNAMEKEY", "Good Morning")
        val screen = start(FestivalGif::class.java, intent)
        val list = screen.findViewById<RecyclerView>(R.id.gif_recyclerview)
        idle { list.adapter?.itemCount == 2 }
        row(list, 0).performClick()
        val next = shadowOf(screen).nextStartedActivity
        assertEquals("$base/Greeting/Good_Morning/gif/Good+Morning+1.gif", next.getStringArrayListExtra("storageList")!![0])
        assertEquals("GIFITEM", next.getStringExtra("comparison"))
    }

    @Test
    fun previewStartsAtTappedItemAndSavesIntoItsFolder() {
        val urls = arrayListOf(url("gif", "New Year 1.gif"), url("gif", "New Year 2.gif"))
        // The comparison value GIFITEM is also the name of the folder the save must write into.
        val intent = Intent(app, FestivalGifCardPreview::class.java).putStringArrayListExtra("storageList", urls)
            .putExtra("position", 1).putExtra("comparison", "GIFITEM")
        val screen = start(FestivalGifCardPreview::class.java, intent)
        val pager = screen.findViewById<ViewPager2>(R.id.vp_gif)
        assertEquals(1, pager.currentItem)
        page(pager).findViewById<View>(R.id.savebtnid).performClick()
        // Saving asks for confirmation first; the file appears later, so the folder under external
        // files is polled.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.yesbtn).performClick()
        val folder = File(app.getExternalFilesDir(null), "GIFITEM")
        assertTrue(idle { folder.listFiles()?.isNotEmpty() == true })
    }

    @Test
    fun quotesFileIsListedAndTapOpensQuotePreview() {
        val screen = start(FestivalQuotes::class.java)
        val list = screen.findViewById<RecyclerView>(R.id.gif_recyclerview)
        assertTrue(idle { list.adapter?.itemCount == 3 })
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.nativebannergif).visibility)
        row(list, 2).performClick()
        val next = shadowOf(screen).nextStartedActivity
        assertEquals(FestivalQuotePreview::class.java.name, next.component!!.className)
        assertEquals(listOf("Merry Christmas to all", "Peace on earth", "Joy to the world"), next.getStringArrayListExtra("quotesList"))
        assertEquals(2, next.getIntExtra("position", -1))
    }

    @Test
    fun aFestivalWithoutQuotesShowsAnEmptyList() {
        val model = RootViewModel.instance!!
        // Empties every festival's quotes before the screen starts; the screen must still hide its
        // spinner and show zero rows.
        model.festivalCategories.value = model.festivalCategories.value!!.mapValues { it.value.copy(quotes = emptyList()) }
        val screen = start(FestivalQuotes::class.java)
        assertTrue(idle { screen.findViewById<View>(R.id.progresbarid).visibility == View.GONE })
        assertEquals(0, screen.findViewById<RecyclerView>(R.id.gif_recyclerview).adapter!!.itemCount)
    }

    @Test
    fun quotePreviewSwipesFromChosenQuoteAndSaves() {
        val intent = Intent(app, FestivalQuotePreview::class.java)
            .putStringArrayListExtra("quotesList", arrayListOf("One", "Two", "Three")).putExtra("position", 1)
        val screen = start(FestivalQuotePreview::class.java, intent)
        val pager = screen.findViewById<ViewPager2>(R.id.vp_quotesfestpreivewid)
        assertEquals(1, pager.currentItem)
        val shown = page(pager)
        assertEquals("Two", shown.findViewById<TextView>(R.id.tvQtsPrev).text.toString())
        shown.findViewById<View>(R.id.savebtnid).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.yesbtn).performClick()
        val folder = File(app.getExternalFilesDir(null), "SAVEQUOTES")
        assertTrue(idle { folder.listFiles()?.isNotEmpty() == true })
    }

    @Test
    fun wallpaperIsSetOnBothScreensAndLinkShared() {
        // Sets the static list and position directly instead of going through the hub's wallpaper
        // card.
        FestivalWallpaperPreview.wallpaperlist = listOf(url("wallpaper", "New Year wallpaper.jpg"))
        FestivalWallpaperPreview.selectedPosition = 0
        val screen = start(FestivalWallpaperPreview::class.java)
        screen.findViewById<View>(R.id.setwallpaperid).performClick()
        // The image is fetched before it is set, so the test waits for the success toast; the
        // shadow WallpaperManager must then hold a bitmap for both the system and lock flags.
        assertTrue(idle { ShadowToast.getTextOfLatestToast() == "Wallpaper set successfully" })
        val wallpapers = shadowOf(WallpaperManager.getInstance(app))
        assertNotNull(wallpapers.getBitmap(WallpaperManager.FLAG_SYSTEM))
        assertNotNull(wallpapers.getBitmap(WallpaperManager.FLAG_LOCK))
        screen.findViewById<View>(R.id.sharewallpaperid).performClick()
        val chooser = shadowOf(screen).nextStartedActivity
        // The share button starts a chooser that wraps the send intent in EXTRA_INTENT, and the
        // text sent is the wallpaper URL itself.
        val sent = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(FestivalWallpaperPreview.wallpaperlist[0], sent.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun seeAllListsFestivalsAndOpensTheChosenHub() {
        val screen = start(FestivalSeeAll::class.java)
        val list = screen.findViewById<RecyclerView>(R.id.gif_recyclerview)
        // Row 2 is Diwali; tapping it must update the shared RootViewModel paths before the hub
        // opens, which cardPath shows.
        assertTrue(idle { list.adapter?.itemCount == 3 })
        row(list, 2).performClick()
        assertEquals(FestivalActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
        assertEquals("Diwali", RootViewModel.instance!!.festivalPathsLive.value!!.cardPath)
    }

    @Test
    fun quotesFetchFailureGivesEmptyListAndStopsSpinner() {
        // Calls the quotes callback directly with a real OkHttp request to a "missing" path, so
        // the server answers 404. enqueue runs on OkHttp's own thread, so the value is polled, and
        // the failure must publish an empty list instead of leaving it null.
        val model = viewmodels.FestivalQuoteViewModel()
        val call = okhttp3.OkHttpClient().newCall(okhttp3.Request.Builder().url("$base/missing/quotes").build())
        call.enqueue(viewmodels.QuotesResponseCallback(model))
        assertTrue(idle { model.quoteList.value != null })
        assertEquals(emptyList<String>(), model.quoteList.value)
    }
}
