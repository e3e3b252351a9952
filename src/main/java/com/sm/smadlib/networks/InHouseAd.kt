/*
 * Serves the library's own ads from a JSON list kept in the default shared preferences under
 * "inhouse". Each view-returning call passes a size code to showInHouse. showInHouse picks a
 * random ad, then a random image URL of that size, and loads it with Glide into a new ImageView.
 * It resumes the suspended caller with that view, or with null when there are no ads, no image of
 * that size, or the load fails. A click on the view opens the ad's package in the store and posts
 * a tracking record. Interstitial calls never load or show anything.
 */
package com.sm.smadlib.networks

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.net.Uri
import android.telephony.TelephonyManager
import android.view.View
import android.widget.ImageView
import android.widget.Toast

import androidx.preference.PreferenceManager

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.DrawableImageViewTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.sm.smadlib.api.ApiInterface
import com.sm.smadlib.api.MyRetrofitClient
import com.sm.smadlib.listeners.FullAdListener
import com.sm.smadlib.model.Inhousead

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

import kotlin.coroutines.resume

import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class InHouseAd(
    override var adPlacementId: AdPlacementId,
    override var adNetworkName: AdNetworkName
) : AdsNetwork {

    /**
     * Carries the outcome of setImage: a view that holds the image, or null when the image could
     * not be loaded.
     */
    interface InHouseAdLoadListener {
        fun onLoaded(view: ImageView?, inHouse: Inhousead, status: Int)
    }

    /**
     * Uses the ISO code of the country whose network the device is on, and falls back to "in" when
     * the telephony service gives an empty string.
     */
    private fun getCountryCode(context: Context): String {
        val tm = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        return tm.networkCountryIso.ifEmpty { "in" }
    }

    /**
     * A missing, empty or unparsable stored value gives an empty list, so callers never see a
     * parse error.
     */
    private fun getInHouseAds(context: Context): List<Inhousead> {
        val pref = PreferenceManager.getDefaultSharedPreferences(context)
        val inHouse = pref.getString("inhouse", null)
        if (!inHouse.isNullOrEmpty()) {
            println("Alex Inhouse $inHouse")
            return try {
                // The TypeToken keeps the element type, so Gson builds Inhousead objects rather
                // than generic maps.
                Gson().fromJson<Any?>(
                    inHouse,
                    object : TypeToken<List<Inhousead>>() {}.type
                ) as List<Inhousead>
            } catch (e: Exception) {
                println("Alex Inhouse getInHouseAds ${e.message}")
                mutableListOf()
            }
        }
        return mutableListOf()
    }

    /**
     * Passes the application context, not the Activity, so the image view and its click handler
     * keep no reference to the Activity.
     */
    override suspend fun showBannerAd(activity: Activity): View? {
        return this.showInHouse(activity.applicationContext, 50)
    }

    /**
     * No interstitial is served here: the listener hears false with this network's name at once,
     * so the caller can move on.
     */
    override fun showInterstitialAd(activity: Activity, fullAdListener: FullAdListener) {
        fullAdListener.onComplete(false, adNetworkName.name)
    }

    override fun requestInterstitialAd(activity: Activity) {

    }


    override fun requestEntryInterstitialAd(activity: Activity) {}

    /**
     * Nothing is ever requested, so both load checks always report false.
     */
    override fun isInterstitialAdLoaded(activity: Activity): Boolean {
        return false
    }

    override fun isEntryInterstitialAdLoaded(activity: Activity): Boolean {
        return false
    }

    override suspend fun showNativeAd(activity: Activity): View? {
        return this.showInHouse(activity.applicationContext, 340)
    }

    override suspend fun showMedBannerAd(activity: Activity): View? {
        return this.showInHouse(activity.applicationContext, 250)
    }

    override suspend fun showLBannerAd(activity: Activity): View? {
        return this.showInHouse(activity.applicationContext, 100)
    }

    override fun showEntryInterstitialAd(activity: Activity, fullAdListener: FullAdListener) {}

    override suspend fun showNativeBannerAd(activity: Activity): View? {
        return this.showInHouse(activity.applicationContext, 120)
    }

    // type: 50 banner, 100 large banner, 120 native banner, 250 medium rectangle, 340 native
    suspend fun showInHouse(context: Context, type: Int): View? {
        // Suspends until one result arrives. The isActive checks stop a cancelled or already
        // resumed continuation from being resumed again.
        return suspendCancellableCoroutine { cont: CancellableContinuation<View?> ->
            val inhouseAds = getInHouseAds(context)
            if (inhouseAds.isNotEmpty()) {
                // Picks an ad uniformly: with three ads the index is 0, 1 or 2. The size code then
                // selects that ad's list of image URLs.
                val inhousead = inhouseAds[getRandomIndex(inhouseAds.size)]
                val urls = when (type) {
                    50 -> {
                        println("Alex Inhouse BANNER requesting ")
                        inhousead.banner
                    }

                    100 -> {
                        println("Alex Inhouse L_BANNER requesting")
                        inhousead.larger_banner
                    }

                    250 -> {
                        println("Alex Inhouse M_BANNER requesting")
                        inhousead.mrect
                    }

                    120 -> {
                        println("Alex Inhouse N_BANNER requesting")
                        inhousead.nativebanner
                    }

                    340 -> {
                        println("Alex Inhouse NATIVE requesting")
                        inhousead.native
                    }

                    else -> listOf("")
                }
                // An ad with no image of this size gives no view, as a failed load does.
                if (urls.isEmpty()) {
                    if (cont.isActive)
                        cont.resume(null)
                    return@suspendCancellableCoroutine
                }
                // A second random pick chooses among that ad's images of this size: two banner
                // URLs give index 0 or 1.
                val url = urls[getRandomIndex(urls.size)]
                // Glide loads asynchronously, so this callback runs after the block returns, and
                // the coroutine stays suspended until then.
                setImage(context, url, inhousead, object : InHouseAdLoadListener {
                    override fun onLoaded(view: ImageView?, inHouse: Inhousead, status: Int) {
                        if (cont.isActive)
                            cont.resume(view)
                    }
                })
            } else {
                if (cont.isActive)
                    cont.resume(null)
            }
        }
    }

    /**
     * Calling random() on an empty range throws, so this is called only after the emptiness checks
     * in showInHouse.
     */
    private fun getRandomIndex(size: Int): Int {
        val randomNum = (0 until size).random()
        println("Alex Inhouse random num for $size is $randomNum")
        return randomNum
    }

    /**
     * Builds a fresh ImageView for the ad, starts the image load and wires the click. An exception
     * during setup reports a null view to the listener instead of escaping.
     */
    private fun setImage(
        context: Context,
        url: String,
        inhousead: Inhousead,
        listener: InHouseAdLoadListener
    ) {
        try {
            println("Alex Inhouse url $url")
            // adjustViewBounds lets the view size itself to keep the image's aspect ratio.
            val imageView = ImageView(context).apply {
                adjustViewBounds = true
            }
            // The view is attached only once the image is there, so Glide must not wait for its
            // layout to learn a size: the image loads at its own size.
            Glide.with(imageView).load(url).override(Target.SIZE_ORIGINAL).into(
                object : DrawableImageViewTarget(imageView) {
                    override fun onLoadStarted(placeholder: Drawable?) {
                        super.onLoadStarted(placeholder)
                        println("Alex Inhouse onLoadStarted ")
                    }

                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        super.onLoadFailed(errorDrawable)
                        println("Alex Inhouse onLoadFailed ")
                        // A failed load hands back no view, so showInHouse resumes its caller with
                        // null.
                        listener.onLoaded(null, inhousead, 3)
                    }

                    override fun onResourceReady(
                        resource: Drawable, transition: Transition<in Drawable>?
                    ) {
                        super.onResourceReady(resource, transition)
                        println("Alex Inhouse onResourceReady ")
                    }

                    // Glide calls this whenever it sets the view's drawable, with null when a load
                    // starts or fails. Only a drawable means the image is there: then the view is
                    // handed back.
                    override fun setResource(resource: Drawable?) {
                        super.setResource(resource)
                        println("Alex Inhouse setResource ")
                        if (resource != null)
                            listener.onLoaded(imageView, inhousead, 3)
                    }
                }
            )
            // The store page opens first, and the click is tracked only if startActivity did not
            // throw. Any failure is shown as a toast with the exception message.
            imageView.setOnClickListener {
                try {
                    val intent = Intent(
                        Intent.ACTION_VIEW, Uri.parse("market://details?id=${inhousead.pkg}")
                    )
                    // The context is an application context with no task of its own, so the store
                    // activity must start in a new task.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    context.startActivity(intent)
                    tracking(context, inhousead)
                } catch (e: java.lang.Exception) {
                    Toast.makeText(
                        context, e.message, Toast.LENGTH_SHORT
                    ).show()
                }
            }
        } catch (e: Exception) {
            println("Alex Inhouse Exception ${e.message}")
            listener.onLoaded(null, inhousead, 3)
        }
    }

    /**
     * Posts one click record as plain-text JSON with the source package, target package, today's
     * date and country code. The response is only logged.
     */
    private fun tracking(context: Context, inhousead: Inhousead) {
        val json = JSONObject()
        json.put("frompkg", context.packageName)
        json.put("topkg", inhousead.pkg)
        json.put("date", getDateString())
        json.put("country", getCountryCode(context))
        val body =
            json.toString().toRequestBody("text/plain".toMediaTypeOrNull())
        // The call is enqueued, so the click handler does not wait for the network, and a failure
        // only prints a message.
        MyRetrofitClient.INSTANCE.getTrackRetrofitInstance()!!.create(ApiInterface::class.java).let { apiInterface ->
            apiInterface.getTrackResponse(body).enqueue(object : Callback<String> {
                override fun onResponse(call: Call<String>, response: Response<String>) {
                    println("Alex Inhouse tracking response ${response.code()} - ${response.body()}")
                }

                override fun onFailure(call: Call<String>, t: Throwable) {
                    println("Alex tracking error ${t.message}")
                }
            })
        }
    }
    /**
     * Gives the current day as two-digit day, two-digit month and four-digit year separated by
     * dashes, formatted in the device's default locale.
     */
    private fun getDateString(): String {
        val simpleDateFormat = SimpleDateFormat("dd-MM-yyyy", Locale.getDefault())
        return simpleDateFormat.format(Calendar.getInstance().time)
    }

}
