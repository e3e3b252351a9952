/*
 * Builds full card image URLs for the fragment's current category from a category map and posts
 * them to cardUrlsLiveData. It throws if the map is null or has no entry for that category.
 */
package app.poster.listeners

import app.config.AppConfig
import premium.AppContainer
import com.dramevex.allwishes3dGif.new_models.PosterMakerCategory
import com.dramevex.allwishes3dGif.ui.activies.poster.CreateCardFragment
import java.net.URLEncoder

class CardUrlsFunction(
    private val fragment: CreateCardFragment
) : (Any?) -> Unit {

    override fun invoke(data: Any?) {
        val categories = data as Map<String, PosterMakerCategory>?
        val categoryKey = fragment.categoryName.replace(" ", "_")
        val encodedCardUrls = categories?.get(categoryKey)!!.card.map { card ->
            // The base URL is read from the remote configuration once and cached
            if (AppConfig.baseUrl == null) {
                AppConfig.baseUrl = AppContainer.getInstance().remoteConfig.getString(
                    "base_url",
                    "https://storage.example"
                )
            }
            "${AppConfig.baseUrl!!}/PosterMaker/${fragment.categoryName.replace(" ", "_")}/card/${
                URLEncoder.encode(card, "UTF-8")
            }"
        }
        fragment.cardUrlsLiveData.postValue(encodedCardUrls)
    }
}
