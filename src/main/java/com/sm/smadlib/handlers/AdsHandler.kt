/*
 * Builds the app's ad setup once, when the object is first used: it reads a stored priority JSON,
 * or a bundled default, and creates one network object per recognised key, with placement IDs from
 * the stored placements or from string resources. The resulting rank-to-network map is wrapped in
 * banner, native banner, interstitial and native handlers, and the public show and request methods
 * forward to those handlers. initAdConfig and initInHouseAd fetch remote data asynchronously and
 * write it to default shared preferences. Because the priority is read only during object
 * initialisation, config saved later is not re-read by this object in the same process. The review
 * methods form a pair: launchReviewPopup does nothing until an inAppReviewRequest has succeeded.
 */
package com.sm.smadlib.handlers

import android.app.Activity
import android.content.Context
import android.telephony.TelephonyManager
import android.view.ViewGroup

import androidx.preference.PreferenceManager

import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.gson.Gson
import com.sm.newadlib.handlers.NativeAddThemeConfig
import com.sm.newadlib.handlers.PlacementConfigHandler
import com.sm.smadlib.R
import com.sm.smadlib.api.ApiInterface
import com.sm.smadlib.api.MyRetrofitClient
import com.sm.smadlib.app.LibApplication
import com.sm.smadlib.listeners.FullAdListener
import com.sm.smadlib.listeners.OnInitComplete
import com.sm.smadlib.model.InHouse
import com.sm.smadlib.model.Inhousead
import com.sm.smadlib.networks.AdIterationMode
import com.sm.smadlib.networks.AdMob
import com.sm.smadlib.networks.AdNetworkName
import com.sm.smadlib.networks.AdPlacementId
import com.sm.smadlib.networks.AdsNetwork
import com.sm.smadlib.networks.ApLovinAds
import com.sm.smadlib.networks.FBAds
import com.sm.smadlib.networks.InHouseAd
import com.sm.smadlib.networks.PlacementConfig

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody

import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Kotlin runs this object's property initialisers and its init block in textual order on first
 * access, so everything declared above init is ready before the networks are built.
 */
object AdsHandler {
    /**
     * Each of these four is assigned only when its key appears in the priority JSON; reading one
     * whose key was absent throws UninitializedPropertyAccessException.
     */
    private lateinit var fan: FBAds
    private lateinit var applovin: ApLovinAds
    private lateinit var inHouse: InHouseAd
    private lateinit var admob: AdMob
    /**
     * Gets every network built by createAdsPriority in key-iteration order, including networks
     * whose rank was overwritten in the priority map.
     */
    private val adsNetworks: MutableList<AdsNetwork> = ArrayList()
    /**
     * All four handlers are set by createAdsHandlers during init; the safe calls in the show and
     * request methods skip the call only if a handler is still null.
     */
    private var interstitialAdsHandler: InterstitialAdsHandler? = null
    private var nativeAdsHandler: NativeAdsHandler? = null
    private var bannerAdsHandler: BannerAdsHandler? = null
    private var nativeBannerAdsHandler: NativeBannerAdsHandler? = null
    /**
     * The same priority map instance is passed to four separate PlacementConfig objects, each with
     * ResetEveryTime and 2, so every ad type draws from the same ranked networks.
     */
    private fun createAdsHandlers(adsPriority: HashMap<Int, AdsNetwork>) {
        bannerAdsHandler = BannerAdsHandler(
            PlacementConfig(
                adsPriority,
                AdIterationMode.ResetEveryTime, 2
            )
        )
        nativeBannerAdsHandler = NativeBannerAdsHandler(
            PlacementConfig(
                adsPriority,
                AdIterationMode.ResetEveryTime, 2
            )
        )
        interstitialAdsHandler = InterstitialAdsHandler(
            PlacementConfig(
                adsPriority,
                AdIterationMode.ResetEveryTime, 2
            )
        )
        nativeAdsHandler = NativeAdsHandler(
            PlacementConfig(
                adsPriority,
                AdIterationMode.ResetEveryTime, 2
            )
        )
        // The screens reach the native banner placement through PlacementConfigHandler.
        PlacementConfigHandler.nativeBannerHandler = nativeBannerAdsHandler
        // The config given to PlacementConfigHandler is the native banner handler's own config,
        // not one of the other three.
        PlacementConfigHandler.placementConfig = nativeBannerAdsHandler?.placementConfig
        PlacementConfigHandler.nativeAddThemeConfig = NativeAddThemeConfig()
    }

    /**
     * Returns a map from rank to network. Each recognised key in the priority JSON gets a network
     * object, and its integer value becomes the rank. For example, {"Fb":2,"Admob":1} gives {1:
     * admob, 2: fan}. Unknown keys are ignored, and a later key with the same rank replaces the
     * earlier entry. Invalid JSON or a non-integer rank throws JSONException, which escapes to
     * init.
     */
    private fun createAdsPriority(context: Context): HashMap<Int, AdsNetwork> {
        var adsPlacementId: AdPlacementId?
        val placements: String? = getPlacementStr(context)
        val priorities = HashMap<Int, AdsNetwork>()
        val adsConfigs: String =
            PreferenceManager.getDefaultSharedPreferences(context)
                .getString("priority", context.getString(R.string.default_ad_config_string))
                .toString()
        println("Tavi adconfig createAdsPriority $adsConfigs ")
        val json = JSONObject(adsConfigs)
        val jsonKeys = json.keys()
        while (jsonKeys.hasNext()) {
            when (jsonKeys.next()) {
                "Admob" -> {
                    // A network or key missing from the stored placements reads as an empty
                    // string, so the fallback resource IDs are used for it, as when no placements
                    // are stored or a value is an empty string.
                    val networkPlacement = getNetworkPlacement(placements, "Admob")
                    // optString yields an empty string for a missing field and the safe call
                    // yields null when the network has no placement object, so either case takes
                    // the resource fallback.
                    var entryFull =
                        if (networkPlacement?.optString("entry").isNullOrEmpty()) context.getString(R.string.admob_entry_full_ad_id)
                        else networkPlacement?.optString("entry") ?: context.getString(R.string.admob_entry_full_ad_id)
                    var full =
                        if (networkPlacement?.optString("full").isNullOrEmpty()) context.getString(R.string.admob_full_ad_id)
                        else networkPlacement?.optString("full") ?: context.getString(R.string.admob_full_ad_id)
                    var banner =
                        if (networkPlacement?.optString("banner").isNullOrEmpty()) context.getString(R.string.admob_banner_ad_id)
                        else networkPlacement?.optString("banner") ?: context.getString(R.string.admob_banner_ad_id)
                    // appOpen uses a separate null-or-empty check at the next statement, with the
                    // same outcome as the other fields' pattern.
                    var appOpen = networkPlacement?.optString("appopen")
                    var native =
                        if (networkPlacement?.optString("native").isNullOrEmpty()) context.getString(R.string.admob_native_advance_ad_id)
                        else networkPlacement?.optString("native") ?: context.getString(R.string.admob_native_advance_ad_id)
                    if (appOpen.isNullOrEmpty()) appOpen =
                        context.getString(R.string.admob_open_ad_id)

                    // For Admob, the constructor's first, fifth and seventh slots are left empty
                    // and the app-open ID goes in the eighth.
                    adsPlacementId = AdPlacementId(
                        "",
                        entryFull,
                        full,
                        banner,
                        "",
                        native,
                        "",
                        appOpen
                    )

                    admob = AdMob(adsPlacementId, AdNetworkName.Admob)
                    adsNetworks.add(admob)
                    val rank = json.getInt("Admob")
                    priorities[rank] = admob
                }

                "Fb" -> {
                    val fbNetworkPlacement = getNetworkPlacement(placements, "Fb")
                    var entryFull =
                        if (fbNetworkPlacement?.optString("entry").isNullOrEmpty()) context.getString(R.string.fb_entry_full_ads_id)
                        else fbNetworkPlacement?.optString("entry") ?: context.getString(R.string.fb_entry_full_ads_id)
                    var full =
                        if (fbNetworkPlacement?.optString("full").isNullOrEmpty()) context.getString(R.string.fb_full_ads_id)
                        else fbNetworkPlacement?.optString("full") ?: context.getString(R.string.fb_full_ads_id)
                    var banner =
                        if (fbNetworkPlacement?.optString("banner").isNullOrEmpty()) context.getString(R.string.fb_banner_ads_id)
                        else fbNetworkPlacement?.optString("banner") ?: context.getString(R.string.fb_banner_ads_id)
                    var mbanner =
                        if (fbNetworkPlacement?.optString("mbanner").isNullOrEmpty()) context.getString(R.string.fb_med_banner_ads_id)
                        else fbNetworkPlacement?.optString("mbanner") ?: context.getString(R.string.fb_med_banner_ads_id)
                    var nbanner =
                        if (fbNetworkPlacement?.optString("nbanner").isNullOrEmpty()) context.getString(R.string.fb_native_banner_ads_id)
                        else fbNetworkPlacement?.optString("nbanner") ?: context.getString(R.string.fb_native_banner_ads_id)
                    var native =
                        if (fbNetworkPlacement?.optString("native").isNullOrEmpty()) context.getString(R.string.fb_native_ads_id)
                        else fbNetworkPlacement?.optString("native") ?: context.getString(R.string.fb_native_ads_id)
                    // For Fb, the fifth and seventh slots take the medium and native banner IDs,
                    // and the eighth is empty.
                    adsPlacementId =
                        AdPlacementId("", entryFull, full, banner, mbanner, native, nbanner, "")

                    fan = FBAds(adsPlacementId, AdNetworkName.FAN)
                    adsNetworks.add(fan)
                    val rank = json.getInt("Fb")
                    priorities[rank] = fan
                }

                "Inhouse" -> {
                    // No placement lookup is done for Inhouse; all eight IDs are empty strings.
                    adsPlacementId = AdPlacementId("", "", "", "", "", "", "", "")
                    inHouse = InHouseAd(adsPlacementId, AdNetworkName.InHouse)
                    adsNetworks.add(inHouse)
                    val rank = json.getInt("Inhouse")
                    priorities[rank] = inHouse
                }

                "Applovin" -> {
                    val applovinNetworkPlacement = getNetworkPlacement(placements, "Applovin")
                    // When their fields are missing, entry and full both fall back to the same
                    // applovin_id_fullAd resource.
                    var entryFull =
                        if (applovinNetworkPlacement?.optString("entry").isNullOrEmpty()) context.getString(R.string.applovin_id_fullAd)
                        else applovinNetworkPlacement?.optString("entry") ?: context.getString(R.string.applovin_id_fullAd)
                    var full =
                        if (applovinNetworkPlacement?.optString("full").isNullOrEmpty()) context.getString(R.string.applovin_id_fullAd)
                        else applovinNetworkPlacement?.optString("full") ?: context.getString(R.string.applovin_id_fullAd)
                    var banner =
                        if (applovinNetworkPlacement?.optString("banner").isNullOrEmpty()) context.getString(R.string.applovin_id_banner)
                        else applovinNetworkPlacement?.optString("banner") ?: context.getString(R.string.applovin_id_banner)
                    var rect =
                        if (applovinNetworkPlacement?.optString("rect").isNullOrEmpty()) context.getString(R.string.applovin_id_rect)
                        else applovinNetworkPlacement?.optString("rect") ?: context.getString(R.string.applovin_id_rect)
                    var native =
                        if (applovinNetworkPlacement?.optString("native").isNullOrEmpty()) context.getString(R.string.applovin_native_id)
                        else applovinNetworkPlacement?.optString("native") ?: context.getString(R.string.applovin_native_id)
                    var snative =
                        if (applovinNetworkPlacement?.optString("snative").isNullOrEmpty()) context.getString(R.string.applovin_small_native_id)
                        else applovinNetworkPlacement?.optString("snative") ?: context.getString(R.string.applovin_small_native_id)
                    // The fifth and seventh slots, which hold mbanner and nbanner for Fb, hold
                    // rect and snative here.
                    adsPlacementId =
                        AdPlacementId("", entryFull, full, banner, rect, native, snative, "")

                    applovin = ApLovinAds(adsPlacementId, AdNetworkName.AppLovin)
                    adsNetworks.add(applovin)
                    val rank = json.getInt("Applovin")
                    priorities[rank] = applovin
                    // Only AppLovin is initialised inside this builder, using the context passed
                    // in (the LibApplication instance when called from init) and a null second
                    // argument.
                    applovin.initAd(
                        context, null
                    )
                }
            }
        }
        return priorities
    }

    /**
     * Keeps, in input order, only the ads whose smid equals the R.string.smid resource, whose
     * country equals this device's code, and whose package is not this app. For example, on a
     * network reporting "us", an ad with country "in" is dropped. An empty list gives an empty
     * list.
     */
    fun filterList(context: Context, list: List<Inhousead>): List<Inhousead> {
        val ans: MutableList<Inhousead> = ArrayList()
        for (ad in list) {
            if (ad.smid == context.getString(R.string.smid)) {
                // getCountryCode queries the telephony service again for each ad that passes the
                // smid check.
                if (ad.country == getCountryCode(context)) {
                    if (!isOwnPackage(context, ad.pkg)) {
                        ans.add(ad)
                    }
                }
            }
        }
        return ans
    }

    /**
     * Uses the network country ISO code (lower-case per TelephonyManager) and returns "in" when it
     * is empty, for example when no cell network is registered.
     */
    private fun getCountryCode(context: Context): String {
        val manager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        val networkCountryIso = manager.networkCountryIso
        return if (networkCountryIso.isNotEmpty()) networkCountryIso else "in"
    }

    private fun isOwnPackage(context: Context, inHousePkg: String): Boolean {
        return context.packageName == inHousePkg
    }


    /**
     * In-app review
     * */
    // Held by PlacementConfigHandler, where the screens read them.
    private var manager: ReviewManager?
        get() = PlacementConfigHandler.reviewManager
        set(value) { PlacementConfigHandler.reviewManager = value }
    private var reviewInfo: ReviewInfo?
        get() = PlacementConfigHandler.reviewInfo
        set(value) { PlacementConfigHandler.reviewInfo = value }
    /**
     * Asynchronous: the method returns before the review info arrives. The application context is
     * used when present, so the manager does not hold the caller's activity.
     */
    fun inAppReviewRequest(ctx: Context) {
        var context = ctx
        if (context.applicationContext != null) {
            context = context.applicationContext
        }
        // Each call replaces the stored manager. A failed request leaves any reviewInfo from an
        // earlier success in place.
        manager = ReviewManagerFactory.create(context)
        manager!!.requestReviewFlow().addOnCompleteListener { task ->
            println("Tavi inAppReviewRequest " + task.isSuccessful)
            if (task.isSuccessful) {
                reviewInfo = task.result
            }
        }
    }

    /**
     * As a fun interface, the callback can be passed as a Kotlin lambda.
     */
    fun interface ReviewCallBack {
        fun onComplete(success: Boolean)
    }

    /**
     * Requires a prior successful inAppReviewRequest; otherwise it returns without calling
     * callBack. The success flag reports whether the review flow completed, which the Play review
     * API does not tie to whether a review was left.
     */
    fun launchReviewPopup(activity: Activity, callBack: ReviewCallBack?) {
        if (manager != null && reviewInfo != null) {
            println("Tavi launch Popup request")
            manager!!.launchReviewFlow(activity, reviewInfo!!).addOnCompleteListener { t ->
                println("Tavi launchReviewPopup " + t.isSuccessful)
                callBack?.onComplete(t.isSuccessful)
            }
        }
    }

    /**
     * Fetches the in-house ad list asynchronously, filters it for this device, and stores it as a
     * Gson JSON array under the "inhouse" preference key. complete gets true for any successful
     * HTTP response, even one with a null body where nothing is saved. It gets false for a
     * non-success status or a transport failure.
     */
    fun initInHouseAd(ctx: Context, complete: OnInitComplete?) {
        val inHouseCall: Call<InHouse> =
            MyRetrofitClient.INSTANCE.getMediafireRetrofitInstance()!!.create(ApiInterface::class.java).getInHouseAds()
        inHouseCall.enqueue(object : Callback<InHouse> {
            override fun onResponse(call: Call<InHouse>, response: Response<InHouse>) {
                if (response.isSuccessful) {
                    val ads: InHouse? = response.body()
                    if (ads != null) {
                        // Filtering happens before saving, so the stored list holds only ads
                        // matching this device's smid, country and package rules.
                        val appsList = filterList(ctx, ads.inhousead)
                        val appKey = "inhouse"
                        val inHouseJsonString: String = Gson().toJson(appsList)
                        PreferenceManager.getDefaultSharedPreferences(ctx).edit().putString(appKey, inHouseJsonString).apply()
                    }
                    complete?.onComplete(true)
                    println("Tavi initInHouseAd onResponse $ads")
                } else {
                    println("Tavi initInHouseAd onResponse unsuccessful")
                    complete?.onComplete(false)
                }
            }

            override fun onFailure(call: Call<InHouse>, t: Throwable) {
                println("Tavi initInHouseAd onFailure " + t.message)
                complete?.onComplete(false)
            }
        })
    }

    /**
     * Fetches the ad config from the URL in R.string.ad_config_url and saves it only when the
     * body's own "response" field equals 200. No callback is given, so callers cannot tell when or
     * whether the new values were saved.
     */
    fun initAdConfig(ctx: Context) {
        val jsonObject = JSONObject()
        jsonObject.put("apppkg", ctx.packageName)
        // Request body is built but not sent with the config request.
        val body: RequestBody = RequestBody.create(
            "text/plain".toMediaType(),
            jsonObject.toString()
        )
        val call: Call<String> =
            MyRetrofitClient.INSTANCE.getRetrofitInstance()!!.create(ApiInterface::class.java).getAdConfig(
                ctx.getString(
                    R.string.ad_config_url
                )
            )
        call.enqueue(object : Callback<String> {
            override fun onResponse(call: Call<String>, response: Response<String>) {
                if (response.isSuccessful) {
                    val res: String? = response.body()
                    res?.let {
                        try {
                            val json = JSONObject(res)
                            // An accepted body looks like
                            // {"response":200,"priority":{"Admob":1},"interval":{"all":30,"admob":60},"placement":{"Admob":{"full":"…"}}}.
                            // Any missing key throws, is caught below, and nothing is saved.
                            if (json.getInt("response") == 200) {
                                val adPriority: String =
                                    json.getJSONObject("priority").toString()
                                val adsInterval = json.getJSONObject("interval")
                                val adPlacement: String =
                                    json.getJSONObject("placement").toString()
                                val shp = PreferenceManager.getDefaultSharedPreferences(ctx)
                                val editor = shp.edit()
                                editor.putString("priority", adPriority)
                                editor.putString("placement", adPlacement)
                                // If "all" or "admob" is missing, getLong throws before apply
                                // runs, so the puts for priority and placement are also discarded.
                                editor.putLong("all", adsInterval.getLong("all"))
                                editor.putLong("admob", adsInterval.getLong("admob"))
                                editor.apply()
                                editor.apply()
                                println("Tavi adconfig onCall $adPriority $adsInterval")
                            } else {
                                println("Tavi adconfig response not 200")
                            }
                        } catch (e: Exception) {
                            println("Tavi adconfig json Exception " + e.message)
                        }
                    }
                    // This log line runs whether or not the body was parsed and saved.
                    println("Tavi adconfig onResponse $res ")
                } else {
                    println("Tavi adconfig onResponse unsuccessful")
                }
            }

            override fun onFailure(call: Call<String>, t: Throwable) {
                println("Tavi adconfig onFailure " + t.message)
            }
        })
    }

    /**
     * Returns null when no placements string is given or it has no entry for the key. An invalid
     * string throws JSONException.
     */
    fun getNetworkPlacement(
        placements: String?,
        key: String
    ): JSONObject? {
        // The placements string is parsed again on every call; createAdsPriority makes up to three
        // such calls per initialisation.
        placements?.let {
            return JSONObject(it).optJSONObject(key)
        }
        return null
    }

    /**
     * Returns null until initAdConfig has saved a placement object, which sends every network to
     * its resource fallback IDs.
     */
    fun getPlacementStr(ctx: Context): String? {
        return PreferenceManager.getDefaultSharedPreferences(ctx)
            .getString("placement", null)
    }

    /**
     * Runs once per process, on first access to AdsHandler. LibApplication.getInstance() must be
     * non-null by then, or the non-null assertion throws. Any exception from createAdsPriority
     * makes the object fail to initialise. The networks must be built before the handlers, because
     * the handlers are built from the finished priority map.
     */
    init {
        println("AdsHandler init")
        createAdsHandlers(createAdsPriority(LibApplication.getInstance()!!))
    }


    /**
     * The entry and regular interstitial paths are separate calls on the same
     * InterstitialAdsHandler.
     */
    fun showEntryInterstitialAds(activity: Activity, fullAdListener: FullAdListener) {
        interstitialAdsHandler?.showEntryAd(activity, fullAdListener)
    }

    fun showInterstitialAds(activity: Activity, fullAdListener: FullAdListener) {
        interstitialAdsHandler?.showAd(activity, fullAdListener)
    }

    /**
     * showBannerAd, showMedBannerAd and showLBannerAd all go to the one BannerAdsHandler and share
     * its PlacementConfig.
     */
    fun showBannerAd(ctx: Activity, container: ViewGroup) {
        bannerAdsHandler?.showBanner(ctx, container)
    }

    fun showNativeAd(ctx: Activity, container: ViewGroup) {
        nativeAdsHandler?.showNative(ctx, container)
    }

    fun requestEntryFullAd(ctx: Activity) {
        interstitialAdsHandler?.requestEntryFullAd(ctx)
    }

    fun requestFullAd(ctx: Activity) {
        interstitialAdsHandler?.requestFullAd(ctx)
    }

    /**
     * This handler is the same instance exposed as PlacementConfigHandler.nativeBannerHandler, so
     * ads shown here and through PlacementConfigHandler share its state.
     */
    fun showNativeBannerAd(ctx: Activity, container: ViewGroup) {
        nativeBannerAdsHandler?.showNativeBanner(ctx, container)
    }

    fun showMedBannerAd(ctx: Activity, container: ViewGroup) {
        bannerAdsHandler?.showMedBanner(ctx, container)
    }

    fun showLBannerAd(ctx: Activity, container: ViewGroup) {
        bannerAdsHandler?.showLBanner(ctx, container)
    }

}
