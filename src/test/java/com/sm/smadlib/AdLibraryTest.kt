/*
 * Exercises the ad library through AdsHandler, its handlers and the facades screens call, under
 * Robolectric with a local HTTP server for ad config, the in-house ad list, ad images and click
 * tracking. The companion starts that server once per class and points smadlib.base_url and
 * smadlib.track_url at it, saving the previous values so stopServer can restore them. Tests change
 * config to alter what the config endpoint returns; hits and tracked record request paths and
 * tracking bodies for assertions. Before each test, inHouseListStored waits until the in-house
 * list sits in default preferences, because the ad displays read their ads from it. Private
 * members of AdsHandler and AppOpenManager are reached by reflection.
 */
package com.sm.smadlib

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.preference.PreferenceManager
import com.google.android.gms.ads.appopen.AppOpenAd
import com.sm.newadlib.app.AdSuppressedScreen
import com.sm.newadlib.handlers.PlacementConfigHandler
import com.sm.newadlib.listeners.AdListener
import com.sm.smadlib.app.LibApplication
import com.sm.smadlib.handlers.AdsHandler
import com.sm.smadlib.handlers.InterstitialAdsHandler
import com.sm.smadlib.listeners.FullAdListener
import com.sm.smadlib.networks.AdIterationMode
import com.sm.smadlib.networks.AdNetworkName
import com.sm.smadlib.networks.AdPlacementId
import com.sm.smadlib.networks.AdsNetwork
import com.sm.smadlib.networks.ApLovinAds
import com.sm.smadlib.networks.AppOpenManager
import com.sm.smadlib.networks.InHouseAd
import com.sm.smadlib.networks.PlacementConfig
import com.sm.tracking.AdBannerLoader
import com.sm.tracking.TrackingActivity
import com.sun.net.httpserver.HttpServer
import org.json.JSONArray
import org.json.JSONObject
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.net.InetSocketAddress
import java.util.concurrent.CopyOnWriteArrayList
import javax.imageio.ImageIO

/**
 * The ad library's jobs through AdsHandler and the facades the screens call, under the app's
 * Application (an AdApplication, which starts the library). Ad config, in-house
 * list, images and click tracking come from a server on 127.0.0.1 (settings smadlib.base_url and
 * smadlib.track_url). AdsHandler and the Retrofit clients are process singletons, so this class
 * runs in a sandbox of its own (an instrumented package of its own).
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["com.sm.smadlib.test"])
class AdLibraryTest {
    /**
     * Shared by every test in the class: one server, its base URL and the records of what it
     * received.
     */
    companion object {
        lateinit var server: HttpServer
        lateinit var base: String
        val hits = CopyOnWriteArrayList<String>()
        val tracked = CopyOnWriteArrayList<String>()
        /**
         * The server thread reads this while a test writes it. Any reply without response 200
         * leaves nothing stored, as remoteConfigIsStoredOnlyWithResponse200 checks.
         */
        @Volatile var config = """{"response":404}"""
        /**
         * A 32 by 10 PNG served for every path under /img/.
         */
        val png: ByteArray = ByteArrayOutputStream().also {
            ImageIO.write(BufferedImage(32, 10, BufferedImage.TYPE_INT_RGB), "png", it)
        }.toByteArray()

        /**
         * Builds one in-house list entry whose image URLs are base + img + "/<size>.png". Passing
         * img = "missing" yields paths the server answers with 404, and an empty mrect list leaves
         * the entry without an image of that size. It is only called after startServer has set
         * base.
         */
        fun ad(pkg: String, smid: String = "sm", country: String = "in", img: String = "img", mrect: List<String>? = null) =
            JSONObject().put("app_name", pkg).put("pkg", pkg).put("smid", smid).put("country", country).put("exit", "")
                .put("banner", JSONArray(listOf("${base}$img/banner.png"))).put("full", JSONArray())
                .put("larger_banner", JSONArray(listOf("${base}$img/large.png")))
                .put("mrect", JSONArray(mrect ?: listOf("${base}$img/mrect.png")))
                .put("native", JSONArray(listOf("${base}$img/native.png")))
                .put("nativebanner", JSONArray(listOf("${base}$img/nativebanner.png")))

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
            // The trailing slash makes "${base}img/..." resolve to /img/... paths.
            base = "http://127.0.0.1:${server.address.port}/"
            server.createContext("/") { ex ->
                val path = ex.requestURI.path
                hits.add(path)
                val body = when {
                    path == "/file/adconfig/AdConfig.json/file" -> config.toByteArray()
                    // Four entries: one matching this app, one with another smid, one with another
                    // country, and one for the app's own package.
                    // inHouseListKeepsThisSmidAndCountryButNotOwnPackage expects only the first to
                    // survive.
                    path == "/file/0fhkir0p2dda5t2/New_Inhouse.json/file" -> JSONObject().put("inhousead", JSONArray(listOf(
                        ad("com.good.app"), ad("com.other.smid", smid = "xx"), ad("com.other.country", country = "us"),
                        ad("com.dramevex.allwishes3dGif")))).toString().toByteArray()
                    // Records the tracking request's body so a test can parse it as JSON.
                    path == "/inhouseads.php" -> { tracked.add(ex.requestBody.readBytes().decodeToString()); "ok".toByteArray() }
                    path.startsWith("/img/") -> png
                    else -> null
                }
                // A length of -1 tells HttpServer that no body follows the 404.
                ex.sendResponseHeaders(if (body == null) 404 else 200, if (body == null) -1 else body.size.toLong())
                body?.let { ex.responseBody.write(it) }
                // Closing the exchange ends the response, since the body stream is not closed with
                // use here.
                ex.close()
            }
            server.start()
            // System.setProperty returns the previous value, which is kept in settings for
            // restoring; null means the key was unset.
            for (key in settings.keys.toList()) settings[key] = System.setProperty(key, base)
        }

        /**
         * Initialised with the companion, before startServer runs. It lists the keys to point at
         * the server and later holds their earlier values.
         */
        private val settings = mutableMapOf<String, String?>("smadlib.base_url" to null, "smadlib.track_url" to null)

        @AfterClass
        @JvmStatic
        fun stopServer() {
            server.stop(0)
            // Keys that were unset before are cleared rather than set to null.
            for ((key, value) in settings) if (value == null) System.clearProperty(key) else System.setProperty(key, value)
        }
    }

    /**
     * Read on each access so it always follows the current test's Application.
     */
    private val app: Context get() = RuntimeEnvironment.getApplication()
    private val prefs get() = PreferenceManager.getDefaultSharedPreferences(app)

    /**
     * Up to 300 rounds of running main-looper tasks and sleeping 20 ms; a timeout names what was
     * awaited.
     */
    private fun waitFor(what: String, done: () -> Boolean) {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(20)
        }
        throw AssertionError("timed out waiting for $what")
    }

    /** A screen built on the library's base activity, with an ad container as the layouts have. */
    private fun <T : Activity> screen(cls: Class<T>): Pair<T, LinearLayout> {
        val controller = Robolectric.buildActivity(cls)
        // Set on the activity before setup runs onCreate, so the theme is in force when the screen
        // first builds.
        controller.get().setTheme(com.dramevex.allwishes3dGif.R.style.AppTheme)
        val activity = controller.setup().get()
        val container = LinearLayout(activity)
        // Replaces the content with a layout holding one wrap_content container, the place the ad
        // views are added.
        activity.setContentView(LinearLayout(activity).apply {
            addView(container, LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        })
        return activity to container
    }

    /**
     * Counts as shown only when the first child is an ImageView whose image has loaded.
     */
    private fun shownImage(container: LinearLayout): ImageView? =
        (container.getChildAt(0) as? ImageView)?.takeIf { it.drawable != null }

    @Before
    fun inHouseListStored() {
        // The Application asked for the in-house list at start: the ads below come from it.
        waitFor("in-house list") { prefs.getString("inhouse", null) != null }
    }

    @Test
    fun priorityMapsRanksToNetworksWithStoredPlacements() {
        // createAdsPriority is private; it is invoked on the AdsHandler object and returns a map
        // from rank to network.
        val build = AdsHandler::class.java.getDeclaredMethod("createAdsPriority", Context::class.java)
            .apply { isAccessible = true }
        @Suppress("UNCHECKED_CAST")
        val defaults = build.invoke(AdsHandler, app) as HashMap<Int, AdsNetwork>
        // With no stored priority, ranks 0 to 3 hold the four networks in this order, using the
        // IDs bundled as string resources.
        assertEquals(listOf(AdNetworkName.Admob, AdNetworkName.FAN, AdNetworkName.AppLovin, AdNetworkName.InHouse),
            (0..3).map { defaults[it]!!.adNetworkName })
        assertEquals(app.getString(R.string.admob_banner_ad_id), defaults[0]!!.adPlacementId.bannerPlacementId)

        // Only the ranked networks are built, in their ranks.
        prefs.edit().putString("priority", """{"Inhouse":1,"Applovin":0}""")
            .putString("placement", """{"Applovin":{"entry":"al-entry","full":"","banner":"al-banner","rect":"","native":"","snative":"al-small"}}""")
            .commit()
        @Suppress("UNCHECKED_CAST")
        val stored = build.invoke(AdsHandler, app) as HashMap<Int, AdsNetwork>
        assertEquals(2, stored.size)
        assertTrue(stored[0] is ApLovinAds)
        assertTrue(stored[1] is InHouseAd)
        // Non-empty stored placements are used, while the empty full, rect and native entries fall
        // back to the bundled AppLovin IDs.
        assertEquals(AdPlacementId("", "al-entry", app.getString(R.string.applovin_id_fullAd), "al-banner",
            app.getString(R.string.applovin_id_rect), app.getString(R.string.applovin_native_id), "al-small", ""),
            stored[0]!!.adPlacementId)

        // a ranked network without placements, and one missing keys, take the bundled IDs
        prefs.edit().putString("priority", """{"Admob":0,"Applovin":1}""")
            .putString("placement", """{"Applovin":{"entry":"al-entry","banner":"al-banner"}}""")
            .commit()
        @Suppress("UNCHECKED_CAST")
        val partial = build.invoke(AdsHandler, app) as HashMap<Int, AdsNetwork>
        // Admob has no stored placement, so it keeps its bundled banner ID.
        assertEquals(app.getString(R.string.admob_banner_ad_id), partial[0]!!.adPlacementId.bannerPlacementId)
        assertEquals("al-banner", partial[1]!!.adPlacementId.bannerPlacementId)
        // A key missing from the stored placement falls back to the bundled ID just as an empty
        // one does.
        assertEquals(app.getString(R.string.applovin_id_rect), partial[1]!!.adPlacementId.mRectPlacementId)
    }

    @Test
    fun remoteConfigIsStoredOnlyWithResponse200() {
        AdsHandler.initAdConfig(app)
        // Waits until the config endpoint has been asked at least twice, then sleeps and pumps
        // once more so handling of the 404 reply can finish before the check.
        waitFor("config request") { hits.count { it.endsWith("AdConfig.json/file") } >= 2 }
        Thread.sleep(200)
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(prefs.getString("priority", null))

        // The 200 reply carries priority, per-network intervals and placements.
        config = """{"response":200,"priority":{"Inhouse":0},"interval":{"all":30,"admob":5},
            "placement":{"Admob":{"entry":"","full":"","banner":"b","native":"","appopen":"open-1"}}}"""
        try {
            AdsHandler.initAdConfig(app)
            waitFor("stored config") { prefs.getString("priority", null) != null }
        } finally {
            // Restored in finally so a failure here cannot leak a stored config into later tests.
            config = """{"response":404}"""
        }
        // Priority is stored as a JSON string; it is compared after both go through JSONObject.
        assertEquals(JSONObject("""{"Inhouse":0}""").toString(), prefs.getString("priority", null))
        assertEquals("open-1", JSONObject(prefs.getString("placement", null)!!).getJSONObject("Admob").getString("appopen"))
        // Interval values are stored as longs under their own keys, "all" and "admob".
        assertEquals(30L, prefs.getLong("all", 0))
        assertEquals(5L, prefs.getLong("admob", 0))
    }

    @Test
    fun inHouseListKeepsThisSmidAndCountryButNotOwnPackage() {
        // Removing the stored list forces a fresh fetch whose result can be checked.
        prefs.edit().remove("inhouse").commit()
        var result: Boolean? = null
        AdsHandler.initInHouseAd(app) { result = it }
        waitFor("in-house completion") { result != null }
        assertEquals(true, result)
        val stored = JSONArray(prefs.getString("inhouse", null))
        // Of the four served entries, only the one with matching smid and country and another
        // package is kept.
        assertEquals(1, stored.length())
        assertEquals("com.good.app", stored.getJSONObject(0).getString("pkg"))
    }

    @Test
    fun bannerFallsThroughToInHouseImageAndTapOpensStoreAndTracks() {
        // TrackingActivity is the screen type used for the display and tap tests in this class.
        val (activity, container) = screen(TrackingActivity::class.java)
        AdBannerLoader.loadBanner(activity, container)
        // The banner comes from the in-house list's banner image.
        waitFor("banner image") { shownImage(container) != null }
        assertTrue(hits.contains("/img/banner.png"))
        // The container is given the banner_height dimension as its height.
        assertEquals(app.resources.getDimension(R.dimen.banner_height).toInt(), container.layoutParams.height)

        shownImage(container)!!.performClick()
        // The tap opens a market details URI for the ad's package.
        val store = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals(Uri.parse("market://details?id=com.good.app"), store.data)
        waitFor("tracking call") { tracked.isNotEmpty() }
        // The tracking body names the source and target packages, the country and a two-two-four
        // digit date.
        val body = JSONObject(tracked.last())
        assertEquals("com.dramevex.allwishes3dGif", body.getString("frompkg"))
        assertEquals("com.good.app", body.getString("topkg"))
        assertEquals("in", body.getString("country"))
        assertTrue(body.getString("date").matches(Regex("\\d{2}-\\d{2}-\\d{4}")))
    }

    @Test
    fun otherSizesShowTheirOwnImages() {
        val (activity, main) = screen(TrackingActivity::class.java)
        // loadMainBanner shows the native banner size.
        AdBannerLoader.loadMainBanner(activity, main)
        waitFor("native banner image") { shownImage(main) != null }
        assertTrue(hits.contains("/img/nativebanner.png"))
        // Each facade gets its own zero-sized container beside the main one and must fetch the
        // image of its own size.
        for ((show, image) in listOf<Pair<(Activity, ViewGroup) -> Unit, String>>(
            AdsHandler::showLBannerAd to "large", AdsHandler::showMedBannerAd to "mrect", AdsHandler::showNativeAd to "native")) {
            val container = LinearLayout(activity).also { (main.parent as ViewGroup).addView(it, ViewGroup.LayoutParams(0, 0)) }
            show(activity, container)
            waitFor("$image image") { shownImage(container) != null }
            assertTrue(hits.contains("/img/$image.png"))
        }
    }

    @Test
    fun inHouseAdWithoutImageForTheSizeOrWithBrokenImageShowsNothing() {
        // One ad whose images all 404 and which has no mrect image.
        prefs.edit().putString("inhouse", JSONArray(listOf(ad("com.good.app", img = "missing", mrect = listOf()))).toString()).commit()
        val (activity, container) = screen(TrackingActivity::class.java)
        AdsHandler.showMedBannerAd(activity, container)
        AdBannerLoader.loadBanner(activity, container)
        // The medium banner has nothing to request, and the banner's request 404s.
        waitFor("broken image request") { hits.contains("/missing/banner.png") }
        // A failure leaves nothing to wait for, so the looper is pumped for 20 more rounds before
        // checking that nothing was added.
        repeat(20) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
        assertEquals(0, container.childCount)
    }

    @Test
    fun interstitialThenContinueWhenNoNetworkHasAnAd() {
        val (activity, _) = screen(TrackingActivity::class.java)
        val next = Intent(activity, TrackingActivity::class.java).putExtra("category", "Love")
        // With no ad shown, the next screen still starts with its extras intact.
        AdBannerLoader.startWithAd(activity, next)
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(next.component, started.component)
        assertEquals("Love", started.getStringExtra("category"))

        var result: Pair<Boolean, String>? = null
        PlacementConfigHandler.showAd(activity, AdListener { shown, network -> result = shown to network })
        // With no network holding an ad, the listener hears false with "NA".
        assertEquals(false to "NA", result)
    }

    /** A network whose interstitial is always loaded and closes at once. */
    private class ReadyNetwork(override var adNetworkName: AdNetworkName) : AdsNetwork {
        /**
         * Counts shows and requests; every banner size yields null.
         */
        override var adPlacementId = AdPlacementId()
        var shown = 0
        var requests = 0
        override fun showEntryInterstitialAd(activity: Activity, adListener: FullAdListener) = showInterstitialAd(activity, adListener)
        override fun showInterstitialAd(activity: Activity, adListener: FullAdListener) { shown++; adListener.onComplete(true, adNetworkName.name) }
        override suspend fun showBannerAd(activity: Activity) = null
        override suspend fun showLBannerAd(activity: Activity) = null
        override suspend fun showMedBannerAd(activity: Activity) = null
        override suspend fun showNativeBannerAd(activity: Activity) = null
        override suspend fun showNativeAd(activity: Activity) = null
        override fun requestInterstitialAd(activity: Activity) { requests++ }
        override fun requestEntryInterstitialAd(activity: Activity) { requests++ }
        override fun isInterstitialAdLoaded(activity: Activity) = true
        override fun isEntryInterstitialAdLoaded(activity: Activity) = true
    }

    @Test
    fun interstitialsAskEveryNetworkAndKeepTheGapForNonAdmobOnly() {
        val (activity, _) = screen(TrackingActivity::class.java)
        val results = mutableListOf<String>()
        val record = FullAdListener { shown, network -> results.add("$shown $network") }
        val appLovin = ReadyNetwork(AdNetworkName.AppLovin)
        val fan = ReadyNetwork(AdNetworkName.FAN)
        // Rank 0 is AppLovin and rank 1 is FAN; the third argument is passed as it stands.
        val handler = InterstitialAdsHandler(PlacementConfig(hashMapOf(0 to appLovin, 1 to fan), AdIterationMode.ResetEveryTime, 2))
        handler.requestFullAd(activity)
        handler.requestEntryFullAd(activity)
        // Both request calls reach every network, so each counts two requests.
        assertEquals(2 to 2, appLovin.requests to fan.requests)
        handler.showAd(activity, record)
        handler.showAd(activity, record)
        handler.showEntryAd(activity, record)
        // The first show uses rank 0. The second, straight after, is refused with "Time up". The
        // entry ad shows again, so FAN is never reached.
        assertEquals(listOf("true AppLovin", "false Time up", "true AppLovin"), results)
        assertEquals(2 to 0, appLovin.shown to fan.shown)

        results.clear()
        val admob = InterstitialAdsHandler(PlacementConfig(hashMapOf(0 to ReadyNetwork(AdNetworkName.Admob)), AdIterationMode.ResetEveryTime, 2))
        admob.showAd(activity, record)
        admob.showAd(activity, record)
        // With Admob, two shows in a row both succeed.
        assertEquals(listOf("true Admob", "true Admob"), results)
    }

    /** An app-open ad as the SDK would hand it over. */
    private class OpenAd : AppOpenAd() {
        var shownOn: Activity? = null
        override fun show(activity: Activity) { shownOn = activity }
    }

    private fun offer(manager: AppOpenManager, ad: OpenAd, loadedAt: Long) {
        // appOpenAd and loadTime are private, so the ad and its load time are set by reflection.
        AppOpenManager::class.java.getDeclaredField("appOpenAd").apply { isAccessible = true }.set(manager, ad)
        AppOpenManager::class.java.getDeclaredField("loadTime").apply { isAccessible = true }.setLong(manager, loadedAt)
    }

    @Test
    fun appOpenAdShowsOnForegroundButNotOverSplashNorWhenStale() {
        val manager = (app as LibApplication).appOpenManager
        val (splash, _) = screen(AdSuppressedScreen::class.java)
        val overSplash = OpenAd().also { offer(manager, it, System.currentTimeMillis()) }
        // No ad is shown while the current screen is an AdSuppressedScreen.
        manager.onStart()
        assertNull(overSplash.shownOn)

        val (activity, _) = screen(TrackingActivity::class.java)
        // Loaded five hours ago, so onStart leaves it unshown.
        val stale = OpenAd().also { offer(manager, it, System.currentTimeMillis() - 5 * 3600_000L) }
        manager.onStart()
        assertNull(stale.shownOn)

        val fresh = OpenAd().also { offer(manager, it, System.currentTimeMillis()) }
        manager.onStart()
        // The fresh ad is shown on the most recently built screen, not the splash.
        assertEquals(activity, fresh.shownOn)
        assertFalse(splash == fresh.shownOn)
    }

    @Test
    fun reviewPopupIsNotLaunchedWithoutPlayStore() {
        AdsHandler.inAppReviewRequest(app)
        shadowOf(Looper.getMainLooper()).idle()
        // The request creates a review manager, but no review info arrives in this environment.
        assertTrue(PlacementConfigHandler.reviewManager != null)
        assertNull(PlacementConfigHandler.reviewInfo)
        val (activity, _) = screen(TrackingActivity::class.java)
        var answered = false
        // Without review info, the popup's callback is never called.
        AdsHandler.launchReviewPopup(activity) { answered = true }
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(answered)
    }
}
