/*
 * Drives the poster-maker flow of PosterCatListActivity under Robolectric: the category list, a
 * background list, the card maker with its profile dialog, and the share and save screens. Before
 * each test, setUp makes a local HTTP server answer every path with one single-colour PNG and
 * points the remote config base URL at it. It then waits until RootViewModel has loaded its root
 * data and marks the network as Wi-Fi, and only after that builds the activity. The helpers tap
 * list rows, read the navigation destination and walk through the profile dialog, pumping the main
 * looper between steps so the work posted by a click is done before the next assert.
 */
package com.dramevex.allwishes3dGif.ui.activies

import android.app.Activity
import android.app.AlertDialog
import android.app.Application
import android.content.*
import android.graphics.*
import android.net.*
import android.os.*
import android.view.*
import android.widget.*
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.config.AppConfig
import com.dramevex.allwishes3dGif.R
import com.dramevex.allwishes3dGif.ui.activies.poster.CreateCardFragment
import com.dramevex.allwishes3dGif.ui.activies.poster.PosterCatListActivity
import com.sun.net.httpserver.HttpServer
import com.zipoapps.premiumhelper.configuration.appconfig.PremiumHelperConfiguration
import org.junit.After
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.*
import premium.AppContainer
import viewmodels.RootViewModel
import java.io.ByteArrayOutputStream
import java.io.File
import java.net.InetSocketAddress

@RunWith(RobolectricTestRunner::class)
class PosterMakerTest {
    private lateinit var app: Application
    /**
     * Bound to a free loopback port in setUp and stopped in tearDown; every request gets the same
     * PNG.
     */
    private lateinit var server: HttpServer
    /**
     * Built fresh in each setUp, only after the root data and the network state are in place.
     */
    private lateinit var activity: PosterCatListActivity

    /**
     * Encodes a size-by-size bitmap filled with one colour as a lossless PNG, so any pixel of the
     * decoded image reads that colour; the default size 64 gives 64×64.
     */
    private fun png(color: Int, size: Int = 64): ByteArray = ByteArrayOutputStream().also {
        Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }.compress(Bitmap.CompressFormat.PNG, 100, it)
    }.toByteArray()

    @Before
    fun setUp() {
        app = RuntimeEnvironment.getApplication()
        // FileProvider caches its roots statically; each Robolectric test has new app folders.
        (androidx.core.content.FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
        // AppContainer.instance is process-wide, so it is created only when no earlier test has
        // set it; the configuration is built from the fields of a default Builder.
        if (AppContainer.instance == null) {
            val b = PremiumHelperConfiguration.Builder(0)
            AppContainer.instance = AppContainer(app, PremiumHelperConfiguration(Activity::class.java, null, null, null, b.d, null, null, b.g, b.h, false, false, false, null, b.n, b.b))
        }
        // This colour is the one the share test later expects to find near the corner of the
        // shared picture.
        val image = png(0xFF2E7D32.toInt())
        // Port 0 lets the system pick a free port, which is read back through server.address.port.
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            // Every path gets status 200 and the same PNG, so any image the app requests loads
            // this one picture.
            createContext("/") { ex -> ex.sendResponseHeaders(200, image.size.toLong()); ex.responseBody.use { it.write(image) } }
            start()
        }
        System.setProperty("remote_config.base_url", "http://127.0.0.1:${server.address.port}")
        // Reset after the property is set, so the URL cached from an earlier test's server port is
        // not reused.
        AppConfig.baseUrl = null
        RootViewModel.instance = RootViewModel(app)
        // The activity below starts only once rootData holds a value; without this wait the
        // screens could open with no data.
        idle { RootViewModel.instance!!.rootData.value != null }
        // withoutNetworkTheBackgroundListSaysSo later replaces these capabilities with empty ones.
        online()
        activity = Robolectric.buildActivity(PosterCatListActivity::class.java).setup().get()
    }

    @After
    fun tearDown() {
        // A stop delay of 0 closes the server at once, and clearing the property keeps this port
        // from reaching later tests.
        server.stop(0)
        System.clearProperty("remote_config.base_url")
    }

    private fun online() {
        val cm = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Gives the active network capabilities whose only transport is Wi-Fi.
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
    }

    /**
     * Pumps the main looper up to 400 times and sleeps 10 ms after each failed check, so server
     * replies and image loads on other threads can post their results. It returns true as soon as
     * done() holds, or false after about 4 s. idle { true } runs the looper only once.
     */
    private fun idle(done: () -> Boolean): Boolean = (0 until 400).any {
        shadowOf(Looper.getMainLooper()).idle(); done() || run { Thread.sleep(10); false }
    }

    /**
     * Throws a NullPointerException if the nav controller has no current destination yet.
     */
    private fun destination() = activity.navController.currentDestination!!.id
    private fun <T : View> view(id: Int): T = activity.findViewById(id)

    /**
     * Waits until the row at position is laid out, failing the test if it never is, then clicks it
     * and idles once so the navigation or dialog the click starts gets processed.
     */
    private fun tap(listId: Int, position: Int) {
        val list = view<RecyclerView>(listId)
        assertTrue(idle { list.findViewHolderForAdapterPosition(position) != null })
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        idle { true }
    }

    /** Poster home → "Festival Offer" → its second background → the card maker. */
    private fun openCardMaker(): CreateCardFragment {
        // Row 1 of the home list is the category that categoriesShowCovers… checks is titled
        // Festival Offer.
        tap(R.id.rv, 1)
        tap(R.id.rv_card_bg, 1)
        assertEquals(R.id.createCardFragment, destination())
        // The card maker lives in the child fragment manager of the NavHostFragment, as its
        // primary navigation fragment, and not in the activity's own fragment manager.
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        return host.childFragmentManager.primaryNavigationFragment as CreateCardFragment
    }

    /**
     * The toolbar's navigation arrow has no id, so it is found as the first ImageButton among the
     * toolbar's children.
     */
    private fun backArrow() = (view<View>(R.id.included_tool_bar) as androidx.appcompat.widget.Toolbar).let { tb ->
        (0 until tb.childCount).map { tb.getChildAt(it) }.first { it is ImageButton }
    }

    /** Through the "create your profile" question into the profile dialog, with a gallery photo cropped. */
    private fun profileWithPhoto(name: String): AlertDialog {
        // Opening the card maker leaves a question dialog on screen; its positive button opens the
        // profile dialog, which then becomes the latest AlertDialog.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        val profile = ShadowAlertDialog.getLatestAlertDialog()
        profile.findViewById<EditText>(R.id.et_user_name).setText(name)
        profile.findViewById<EditText>(R.id.et_company).setText("Asha Sweets")
        profile.findViewById<EditText>(R.id.et_mobile).setText("5550100")
        profile.findViewById<EditText>(R.id.et_website).setText("asha.example")
        profile.findViewById<View>(R.id.avatar).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_gallery).performClick()
        // The gallery option starts a GET_CONTENT request for a result. Answering it with the file
        // URI of a 200×200 PNG written to the cache dir completes the pick.
        val pick = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.action)
        val photo = File(app.cacheDir, "picked.png").apply { writeBytes(png(0xFFC62828.toInt(), 200)) }
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        idle { true }
        // After the photo loads, the left panel, which holds the crop view, is shown; pressing
        // crop then brings up the right panel.
        assertEquals(View.VISIBLE, profile.findViewById<View>(R.id.left_panel).visibility)
        profile.findViewById<View>(R.id.btn_crop).performClick()
        idle { true }
        assertEquals(View.VISIBLE, profile.findViewById<View>(R.id.right_panel).visibility)
        return profile
    }

    /**
     * The home list must hold exactly two categories, and pv must be hidden once they load.
     * Tapping row 1 opens its backgrounds with the category name as the action bar title.
     */
    @Test
    fun categoriesShowCoversAndOpenBackgroundsOfTheTappedOne() {
        val list = view<RecyclerView>(R.id.rv)
        assertTrue(idle { list.adapter?.itemCount == 2 })
        assertEquals(View.GONE, view<View>(R.id.pv).visibility)
        tap(R.id.rv, 1)
        assertEquals(R.id.backgroundListFragment, destination())
        assertEquals("Festival Offer", activity.supportActionBar!!.title)
    }

    /**
     * With category 0 open, the list shows two backgrounds and hides the message and the ad slot.
     * The nav arguments show that the card maker receives the tapped position and the category
     * name Business under the key filePath.
     */
    @Test
    fun backgroundsAreListedAndTapOpensCardMakerWithPositionAndCategory() {
        tap(R.id.rv, 0)
        val list = view<RecyclerView>(R.id.rv_card_bg)
        assertTrue(idle { list.adapter?.itemCount == 2 })
        assertEquals(View.GONE, view<View>(R.id.msg).visibility)
        assertEquals(View.GONE, view<View>(R.id.bg_list_ad).visibility)
        tap(R.id.rv_card_bg, 1)
        assertEquals(R.id.createCardFragment, destination())
        val args = activity.navController.currentBackStackEntry!!.arguments!!
        assertEquals(1, args.getInt("position"))
        assertEquals("Business", args.getString("filePath"))
    }

    /**
     * Empty capabilities, with no transport, replace the Wi-Fi ones from setUp, so opening a
     * category only shows the no-internet toast.
     */
    @Test
    fun withoutNetworkTheBackgroundListSaysSo() {
        val cm = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, ShadowNetworkCapabilities.newInstance())
        tap(R.id.rv, 0)
        assertEquals("please check your internet!!!", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun cardMakerShowsSixDesignsOfTheChosenBackground() {
        val maker = openCardMaker()
        val pager = view<ViewPager2>(R.id.viewPager)
        assertTrue(idle { pager.adapter?.itemCount == 6 })
        // viewType runs from 0 to 5, one value per design. Every item uses the URL of Festival
        // Offer's second background, with + in place of spaces in the path.
        assertEquals((0..5).toList(), maker.cardItems.map { it.viewType })
        assertTrue(maker.cardItems.all { it.background!!.endsWith("/PosterMaker/Festival_Offer/card/Festival+Offer+2.jpg") })
    }

    /**
     * Each page is first bound with empty company, mobile and website values, then bound again
     * with them filled. Any of the five views that the empty values hid must be visible again. Not
     * every design has all five ids, so missing ones are skipped through ?.let.
     */
    @Test
    fun eachDesignShowsAFieldAgainAfterAnEmptyOne() {
        val maker = openCardMaker()
        val pager = view<ViewPager2>(R.id.viewPager)
        assertTrue(idle { pager.adapter?.itemCount == 6 })
        val full = maker.cardItems.map { it.copy(u_comp_name = "Asha Sweets", u_mob = "5550100", u_web_name = "asha.example") }
        fun show(items: List<com.dramevex.allwishes3dGif.ui.model.ViewTypeModel>) {
            maker.cardItems.clear()
            maker.cardItems.addAll(items)
            pager.adapter!!.notifyDataSetChanged()
            idle { true }
        }
        // ViewPager2 keeps its pages in an internal RecyclerView, which is its first child.
        val rv = pager.getChildAt(0) as RecyclerView
        for (page in 0..5) {
            show(full.map { it.copy(u_comp_name = "", u_mob = "", u_web_name = "") })
            // Passing false jumps straight to the page without a smooth scroll.
            pager.setCurrentItem(page, false)
            idle { rv.findViewHolderForAdapterPosition(page) != null }
            show(full)
            val card = rv.findViewHolderForAdapterPosition(page)!!.itemView
            for (id in listOf(R.id.tv_comp_name, R.id.tv_mob, R.id.tv_Mob, R.id.tv_web_name, R.id.card_web))
                card.findViewById<View>(id)?.let { assertEquals("design $page", View.VISIBLE, it.visibility) }
        }
    }

    /**
     * Saving the profile writes the four text fields to the PosterProfile preferences and copies
     * the name and a profile picture into all six card items. The photo is written to
     * Profile/profile.png under external files; that write is awaited because it can finish after
     * the click.
     */
    @Test
    fun profileIsSavedAndShownOnTheDesigns() {
        val maker = openCardMaker()
        val profile = profileWithPhoto("Asha")
        profile.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle { true }
        val prefs = app.getSharedPreferences("PosterProfile", Context.MODE_PRIVATE)
        assertEquals("Asha", prefs.getString("U_NAME", null))
        assertEquals("Asha Sweets", prefs.getString("U_CNAME", null))
        assertEquals("5550100", prefs.getString("U_MOBILE", null))
        assertEquals("asha.example", prefs.getString("U_WEBNAME", null))
        assertEquals(6, maker.cardItems.size)
        assertTrue(maker.cardItems.all { it.u_name == "Asha" && it.u_profile != null })
        val saved = File(app.getExternalFilesDir(null), "Profile/profile.png")
        assertTrue(idle { saved.length() > 0 })
    }

    /**
     * With a name but no photo, saving only shows a toast and the dialog stays open. The neutral
     * button then empties the name field.
     */
    @Test
    fun saveNeedsNameAndPhotoAndResetClearsTheForm() {
        openCardMaker()
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        val profile = ShadowAlertDialog.getLatestAlertDialog()
        profile.findViewById<EditText>(R.id.et_user_name).setText("Asha")
        profile.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        assertEquals("Please Enter your name and profile pic...", ShadowToast.getTextOfLatestToast())
        assertTrue(profile.isShowing)
        profile.getButton(AlertDialog.BUTTON_NEUTRAL).performClick()
        assertEquals("", profile.findViewById<EditText>(R.id.et_user_name).text.toString())
    }

    /**
     * The camera path reads the capture from camera_photo.png in filesDir, so the test writes that
     * file before answering RESULT_OK with no data intent. The crop view must then yield a cropped
     * bitmap.
     */
    @Test
    fun cameraPhotoGoesIntoTheCropView() {
        openCardMaker()
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        val profile = ShadowAlertDialog.getLatestAlertDialog()
        profile.findViewById<View>(R.id.avatar).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_camera).performClick()
        val shot = shadowOf(activity).nextStartedActivityForResult
        File(app.filesDir, "camera_photo.png").writeBytes(png(0xFF1565C0.toInt(), 120))
        shadowOf(activity).receiveResult(shot.intent, Activity.RESULT_OK, null)
        idle { true }
        assertEquals(View.VISIBLE, profile.findViewById<View>(R.id.left_panel).visibility)
        assertNotNull(profile.findViewById<com.isseiaoki.simplecropview.CropImageView>(R.id.crop_view).croppedBitmap)
    }

    /**
     * Native graphics mode makes drawing the card into a bitmap produce real pixels that the test
     * can check.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun shareAndSaveOfferTheDesignWithAndWithoutPhoto() {
        openCardMaker()
        profileWithPhoto("Asha").getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        val pager = view<ViewPager2>(R.id.viewPager)
        assertTrue(idle { (pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(0) != null })
        val card = (pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.cl_main)
        // Waits for the card's background image, so the picture taken of the card includes it.
        assertTrue(idle { card.findViewById<ImageView>(R.id.iv_bg).drawable != null })

        view<View>(R.id.btn_share).performClick()
        idle { true }
        assertEquals(R.id.photoOnCardShareFragment, destination())
        assertNotNull(view<ImageView>(R.id.iv_with_photo).drawable)
        assertNotNull(view<ImageView>(R.id.iv_without_photo).drawable)
        view<View>(R.id.checkwithphoto).performClick()
        // Choosing with photo and confirming starts a chooser that wraps an ACTION_SEND of a PNG.
        // The PNG's stream is read back through the content resolver.
        view<View>(R.id.yesbtn).performClick()
        val chooser = shadowOf(activity).nextStartedActivity
        val sent = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("image/png", sent.type)
        // the picture sent is the design's card alone, its background right to the bottom corner
        val shared = app.contentResolver.openInputStream(sent.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!).use(BitmapFactory::decodeStream)
        // The shared bitmap has exactly the card view's size, and the pixel 24 px in from the
        // bottom-right corner has the served colour.
        assertEquals(card.width to card.height, shared.width to shared.height)
        assertEquals(0xFF2E7D32.toInt(), shared.getPixel(shared.width - 24, shared.height - 24))
        // No goes back to the card maker.
        view<View>(R.id.nobtn).performClick()
        idle { true }
        assertEquals(R.id.createCardFragment, destination())

        view<View>(R.id.btn_save).performClick()
        idle { true }
        assertEquals(R.id.photoOnSaveFragment, destination())
        view<View>(R.id.chkwithoutphoto).performClick()
        view<View>(R.id.yesbtn).performClick()
        // Saving without the photo must put at least one file in CARDITEM under external files.
        assertTrue(File(app.getExternalFilesDir(null), "CARDITEM").listFiles()!!.isNotEmpty())
    }

    /**
     * Inside the activity, the arrow pops back to the home fragment and restores its title. On the
     * home screen, the same arrow finishes the activity.
     */
    @Test
    fun toolbarArrowPopsInsideAndLeavesAtTheFirstScreen() {
        tap(R.id.rv, 0)
        assertEquals(R.id.backgroundListFragment, destination())
        backArrow().performClick()
        idle { true }
        assertEquals(R.id.posterHomeFragment, destination())
        assertEquals("All Wishes", activity.supportActionBar!!.title.toString())
        backArrow().performClick()
        assertTrue(activity.isFinishing)
    }
}
