/*
 * Loads the app's content once for each view model. On creation, a coroutine reads the root
 * document, four category maps and the personalize data through a DataLoader, then publishes each
 * into its own LiveData for screens to observe. Festival paths and quote data are separate
 * LiveData that callers set themselves. A companion field can hold a shared instance, and
 * onCleared empties it only while it still points at this one.
 */
package viewmodels

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.dramevex.allwishes3dGif.new_models.FestivalCategory
import com.dramevex.allwishes3dGif.new_models.FrameCategory
import com.dramevex.allwishes3dGif.new_models.GreetingCategory
import com.dramevex.allwishes3dGif.new_models.Personalize
import com.dramevex.allwishes3dGif.new_models.PosterMakerCategory
import com.dramevex.allwishes3dGif.new_models.Root
import kotlinx.coroutines.launch
import premium.AppContainer
import timber.log.Timber
import v6.DataLoader
import v6.RootTypeToken

class RootViewModel(application: Application) : AndroidViewModel(application) {

    private val application: Application
    /**
     * These stay private, but the public properties below refer to the same objects, so observers
     * of either name see every update.
     */
    private val festivalPaths = MutableLiveData<FestivalPaths>()
    private val quoteData = MutableLiveData<QuoteData>()
    val festivalPathsLive: MutableLiveData<FestivalPaths> = festivalPaths
    val quoteDataLive: MutableLiveData<QuoteData> = quoteData
    val rootData = MutableLiveData<Root?>()
    val greetingCategories = MutableLiveData<Map<String, GreetingCategory?>?>()
    val posterMakerCategories = MutableLiveData<Map<String, PosterMakerCategory>?>()
    val festivalCategories = MutableLiveData<Map<String, FestivalCategory>?>()
    val frameCategories = MutableLiveData<Map<String, FrameCategory>?>()
    val personalize = MutableLiveData<Personalize?>()

    data class FestivalPaths(
        val gifPath: String = "",
        val cardPath: String = "",
        val quotesPath: String = "",
        val wallpaperPath: String = "",
        val framePath: String = "",
        val stickerPath: String = ""
    )

    data class QuoteData(val quoteText: String = "", val position: Int = 0, val quotesPath: String = "")

    /**
     * Every path field gets the same name; for example, "abc" yields six paths that all equal
     * "abc".
     */
    fun updateFestivalPaths(name: String) {
        // LiveData.setValue must run on the main thread, so callers on other threads would need
        // postValue instead.
        festivalPaths.setValue(
            FestivalPaths(name, name, name, name, name, name)
        )
    }

    init {
        this.application = application
        // viewModelScope dispatches on the main thread, so the later .value writes are allowed,
        // and the job is cancelled when the view model is cleared.
        viewModelScope.launch {
            try {
                DataLoader().apply {
                    // Everything is loaded first; the live data is only updated once all loads succeeded
                    val root = loadRoot(application, AppContainer.getInstance().preferences.getString("root_json", ""), "root.json", RootTypeToken().type)
                    val greetings = loadGreetingMap(application)
                    val posterMakers = loadPosterMakerMap(application)
                    val festivals = loadFestivalMap(application)
                    val frames = loadFrameMap(application)
                    val personalizeData = loadPersonalize(application)
                    greetingCategories.value = greetings
                    posterMakerCategories.value = posterMakers
                    festivalCategories.value = festivals
                    frameCategories.value = frames
                    rootData.value = root
                    personalize.value = personalizeData
                    Timber.i("Root data loaded: $root")
                }
            } catch (e: Exception) {
                // When any load throws, none of the LiveData is written, so observers get no value
                // from this load, and nothing retries it.
                Timber.e(e)
            }
        }
    }

    /** The activity that created the shared instance is gone; the next screen makes a new one. */
    override fun onCleared() {
        // The identity check keeps a newer instance, registered by a later screen, from being
        // wiped when an older one is cleared late.
        if (instance === this) instance = null
    }

    companion object {
        var instance: RootViewModel? = null
    }
}
