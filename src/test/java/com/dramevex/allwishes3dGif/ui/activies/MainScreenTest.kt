/*
 * Launches SmMainActivity through the package's launch intent and checks the festival list, the
 * new-festival badge, the notification dialog, every icon's target and the notification permission
 * request. The festival count last seen is kept under "eventSize" in the ALLWishes preferences.
 * Launching with a stored count below the current three must show the selected badge, and opening
 * the dialog stores the new count and clears the badge. Each test uses launch(), which waits until
 * the first festival row is bound, and then inspects the intents the taps start.
 */
package com.dramevex.allwishes3dGif.ui.activies

import android.Manifest
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.provider.Settings
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.adapters.FestivalAdapter
import com.dramevex.allwishes3dGif.R
import com.dramevex.allwishes3dGif.ui.activies.poster.PosterCatListActivity
import com.dramevex.allwishes3dGif.ui.saved.SaveHomeActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import viewmodels.RootViewModel

@RunWith(RobolectricTestRunner::class)
class MainScreenTest {
    private val server = ScreensServer(emptyMap())
    private val app get() = RuntimeEnvironment.getApplication()
    private val prefs get() = app.getSharedPreferences("ALLWishes", Context.MODE_PRIVATE)

    @Before fun setUp() = server.useAsBaseUrl()
    @After fun tearDown() = server.close()

    /** Starts what the launcher starts, with the launcher's intent. */
    private fun launch(): SmMainActivity {
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals(SmMainActivity::class.java.name, intent.component!!.className)
        val a = Robolectric.buildActivity(SmMainActivity::class.java, intent).setup().get()
        // Returns only once the adapter exists and row 0 is bound, so tests can tap rows right
        // away.
        assertTrue(screensIdleUntil { a.binding.festivalList.adapter != null && a.binding.festivalList.findViewHolderForAdapterPosition(0) != null })
        return a
    }

    private fun next(a: SmMainActivity): Intent = shadowOf(a).nextStartedActivity

    /**
     * Reads the drawable resource id the badge background was created from.
     */
    private fun badge(a: SmMainActivity) = shadowOf(a.binding.notificationIcon.background).createdFromResId

    @Test fun festivalListShowsNameDateAndCoverAndOpensTheHub() {
        val a = launch()
        val rv = a.binding.festivalList
        val shown = screensTexts(rv)
        for (t in listOf("Christmas", "25 Dec 2026", "New Year", "01 Jan 2027")) assertTrue(t, shown.contains(t))
        // Cover URLs are base + "/covers/Festival/" + the name with spaces as underscores, e.g.
        // New_Year.png; the Christmas cover must actually be requested from the server.
        assertEquals("${server.base}/covers/Festival/New_Year.png", (rv.adapter as FestivalAdapter).festivals[1].icon)
        assertTrue(screensIdleUntil { server.hits.contains("/covers/Festival/Christmas.png") })
        rv.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        assertEquals(FestivalActivity::class.java.name, next(a).component!!.className)
        // A list tap sets the shared RootViewModel paths to the festival's name before the hub
        // opens.
        assertEquals("New Year", RootViewModel.instance!!.festivalPathsLive.value!!.gifPath)
    }

    @Test fun firstStartStoresTheFestivalCountWithoutBadge() {
        val a = launch()
        // With no stored count, the first start stores the current count of 3 and keeps the plain
        // badge.
        assertEquals(3, prefs.getInt("eventSize", 0))
        assertEquals(R.drawable.notificationicon, badge(a))
    }

    @Test fun moreFestivalsThanStoredShowTheBadge() {
        prefs.edit().putInt("eventSize", 2).commit()
        val a = launch()
        // A stored 2 against 3 festivals shows the badge, and the stored value stays 2 until the
        // dialog is opened.
        assertEquals(R.drawable.notificationiconselected, badge(a))
        assertEquals(2, prefs.getInt("eventSize", 0))
    }

    @Test fun notificationDialogListsFestivalsOpensOneAndClearsTheBadge() {
        prefs.edit().putInt("eventSize", 2).commit()
        val a = launch()
        a.binding.notificationIcon.performClick()
        val dialog: Dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        assertTrue(screensTexts(dialog.window!!.decorView).contains(a.getString(R.string.notifications)))
        // Opening the dialog stores the new count and resets the badge at once. Tapping row 2
        // (Diwali) must open the hub, set its paths and dismiss the dialog.
        assertEquals(3, prefs.getInt("eventSize", 0))
        assertEquals(R.drawable.notificationicon, badge(a))
        val list = dialog.findViewById<RecyclerView>(R.id.rvadditemid)
        assertTrue(screensIdleUntil { list.findViewHolderForAdapterPosition(2) != null })
        list.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        assertEquals(FestivalActivity::class.java.name, next(a).component!!.className)
        assertEquals("Diwali", RootViewModel.instance!!.festivalPathsLive.value!!.quotesPath)
        assertFalse(dialog.isShowing)
    }

    @Test fun eachIconOpensItsPart() {
        val a = launch()
        fun open(v: View): Intent { v.performClick(); return next(a) }
        val b = a.binding
        for ((v, cls) in listOf(b.greetingIcon to GreetingCatList::class.java, b.posterIcon to PosterCatListActivity::class.java,
                b.seeAll to FestivalSeeAll::class.java, b.searchButton to SearchActivity::class.java,
                b.save to SaveHomeActivity::class.java, b.personalizeIcon to TextEditorhome::class.java)) {
            assertEquals(cls.name, open(v).component!!.className)
        }
        // The rate and share targets both use the store page built from this package name.
        val store = "https://play.google.com/store/apps/details?id=${app.packageName}"
        val rate = open(b.rateUs)
        assertEquals(Intent.ACTION_VIEW, rate.action)
        assertEquals(store, rate.dataString)
        assertEquals(a.getString(R.string.ph_privacy_policy_link), open(b.privacy).dataString)
        val share = open(b.share)
        assertEquals(Intent.ACTION_CHOOSER, share.action)
        val sent = share.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, sent.action)
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT)!!.contains(store))
        val settings = open(b.settings)
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.action)
        // Settings opens this app's details page, with "package:" + package name as its data.
        assertEquals("package:${app.packageName}", settings.dataString)
    }

    @Test fun notificationPermissionIsAskedAtStart() {
        val a = launch()
        // Without the grant, the only permission requested at start is POST_NOTIFICATIONS.
        assertEquals(listOf(Manifest.permission.POST_NOTIFICATIONS), shadowOf(a).lastRequestedPermission.requestedPermissions.toList())
    }

    @Test fun notificationPermissionIsNotAskedWhenGranted() {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // Once it is granted beforehand, no permission request is made at all.
        assertNull(shadowOf(launch()).lastRequestedPermission)
    }
}
