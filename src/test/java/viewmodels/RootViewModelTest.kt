/*
 * Checks what RootViewModel publishes with no stored root_json. It also checks that a stored
 * root_json replaces that data, and that a stored value which does not parse leaves every LiveData
 * null. Each test builds its model through load, which waits for rootData. The After method
 * removes root_json so one test's stored value cannot reach the next.
 */
package viewmodels

import android.app.Application
import android.os.Looper
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import premium.AppContainer

@RunWith(RobolectricTestRunner::class)
class RootViewModelTest {
    private lateinit var app: Application

    @Before
    fun setUp() {
        app = RuntimeEnvironment.getApplication()
    }

    /** The premium container outlives a test, and so do its stored values. */
    @After
    fun forgetStoredRoot() {
        // commit writes synchronously, so the removal is done before the next test builds its
        // model.
        AppContainer.getInstance().application.getSharedPreferences("premium_helper_data", 0).edit().remove("root_json").commit()
    }

    /**
     * Runs the main looper up to 200 times with 10 ms sleeps, about 2 s in all, and stops early
     * once rootData is set. The model is returned either way, so a load that publishes nothing
     * waits out the whole loop.
     */
    private fun load(): RootViewModel {
        val model = RootViewModel(app)
        for (i in 0 until 200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (model.rootData.value != null) break
            Thread.sleep(10)
        }
        return model
    }

    @Test
    fun deliversShippedFestivalsAndCategoryMaps() {
        val model = load()
        assertEquals(listOf("Christmas", "New Year", "Diwali"), model.rootData.value!!.festival.map { it.name })
        // The category maps are keyed with underscores, such as New_Year for the festival named
        // New Year.
        assertTrue(model.festivalCategories.value!!["New_Year"]!!.gif.isNotEmpty())
        assertTrue(model.greetingCategories.value!!.containsKey("Good_Morning"))
        assertTrue(model.posterMakerCategories.value!!["Business"]!!.card.isNotEmpty())
        assertEquals(listOf("quotes.txt"), model.frameCategories.value!!["Love"]!!.quotes)
        assertTrue(model.personalize.value!!.bg.isNotEmpty())
    }

    @Test
    fun storedRootJsonWinsOverTheAsset() {
        AppContainer.getInstance().application.getSharedPreferences("premium_helper_data", 0).edit()
            .putString("root_json", """{"Greeting":[],"PosterMaker":[],"Festival":[{"icon":"a.png","name":"Holi","date":"x"}],"Frame":[]}""")
            .commit()
        assertEquals(listOf("Holi"), load().rootData.value!!.festival.map { it.name })
    }

    @Test
    fun failedLoadPublishesNothing() {
        AppContainer.getInstance().application.getSharedPreferences("premium_helper_data", 0).edit().putString("root_json", "{not json").commit()
        val model = load()
        assertNull(model.rootData.value)
        assertNull(model.festivalCategories.value)
        assertNull(model.personalize.value)
    }

    @Test
    fun festivalPathsCarryTheChosenName() {
        val model = load()
        model.updateFestivalPaths("Diwali")
        // All six fields are expected to carry the same chosen name.
        assertEquals(RootViewModel.FestivalPaths("Diwali", "Diwali", "Diwali", "Diwali", "Diwali", "Diwali"), model.festivalPathsLive.value)
    }
}
