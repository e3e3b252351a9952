/*
 * Checks that the application Robolectric starts for the test is the AppController singleton, and
 * that its startup already filled the shared AppContainer with the main activity class, remote
 * config values and no active purchase. Calling onCreate a second time must leave the same
 * container, so the configuration is done only once.
 */
package com.dramevex.allwishes3dGif.splash

import com.dramevex.allwishes3dGif.ui.activies.SmMainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import premium.AppContainer

@RunWith(RobolectricTestRunner::class)
class AppControllerTest {
    @Test
    fun startConfiguresThePremiumHelperOnce() {
        val app = RuntimeEnvironment.getApplication() as AppController
        val container = AppContainer.getInstance()
        assertSame(app, AppController.instance)
        assertEquals(SmMainActivity::class.java, container.configuration.mainActivityClass)
        assertEquals("STARS", container.remoteConfig.getString("rate_us_type", ""))
        assertEquals("https://allwishes.example/terms", container.remoteConfig.getString("terms_url", ""))
        assertFalse(container.hasActivePurchase())

        app.onCreate()
        assertSame(container, AppContainer.getInstance())
    }
}
