/*
 * Each public loader is a suspend function that reads on the IO dispatcher and parses on the
 * Default dispatcher, so a coroutine on the main thread can call it. Results are nullable because
 * Gson returns null for empty input. A missing asset or malformed JSON throws out of the call.
 */
package v6

import android.content.Context
import com.dramevex.allwishes3dGif.new_models.FestivalCategory
import com.dramevex.allwishes3dGif.new_models.FrameCategory
import com.dramevex.allwishes3dGif.new_models.GreetingCategory
import com.dramevex.allwishes3dGif.new_models.Personalize
import com.dramevex.allwishes3dGif.new_models.PosterMakerCategory
import com.dramevex.allwishes3dGif.new_models.Root
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.lang.reflect.Type

/**
 * Reads the root data and the category maps with Gson, off the main thread. The root comes from
 * the stored json when there is one, else from the asset; the maps and personalize lists come from
 * their assets (greeting.json, postermaker.json, festival.json, frame.json, personalize.json).
 */
class DataLoader {
    /**
     * One Gson instance is reused by every load.
     */
    private val gson = Gson()

    /**
     * An empty stored json falls back to the asset, so a run with nothing stored still gets the
     * bundled root.
     */
    suspend fun loadRoot(context: Context, json: String, assetName: String, type: Type): Root? =
        parse(if (json.isNotEmpty()) json else asset(context, assetName), type)

    /**
     * The anonymous TypeToken subclass keeps the generic map type at runtime; a plain Map class
     * would lose it to erasure.
     */
    suspend fun loadGreetingMap(context: Context): Map<String, GreetingCategory?>? =
        load(context, "greeting.json", object : TypeToken<Map<String, GreetingCategory?>>() {}.type)

    suspend fun loadPosterMakerMap(context: Context): Map<String, PosterMakerCategory>? =
        load(context, "postermaker.json", object : TypeToken<Map<String, PosterMakerCategory>>() {}.type)

    suspend fun loadFestivalMap(context: Context): Map<String, FestivalCategory>? =
        load(context, "festival.json", object : TypeToken<Map<String, FestivalCategory>>() {}.type)

    suspend fun loadFrameMap(context: Context): Map<String, FrameCategory>? =
        load(context, "frame.json", object : TypeToken<Map<String, FrameCategory>>() {}.type)

    suspend fun loadPersonalize(context: Context): Personalize? =
        load(context, "personalize.json", Personalize::class.java)

    private suspend fun <T> load(context: Context, assetName: String, type: Type): T? =
        parse(asset(context, assetName), type)

    private suspend fun asset(context: Context, name: String): String = withContext(Dispatchers.IO) {
        // use closes the asset stream even when reading throws.
        context.assets.open(name).bufferedReader().use { it.readText() }
    }

    private suspend fun <T> parse(json: String, type: Type): T? = withContext(Dispatchers.Default) {
        gson.fromJson<T>(json, type)
    }
}

/**
 * A named TypeToken for Root, giving callers a Type to pass to loadRoot.
 */
class RootTypeToken : TypeToken<Root>()
