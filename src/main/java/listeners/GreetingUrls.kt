/*
 * Builds the download addresses of one folder of a greeting category for the sticker and wallpaper
 * listeners.
 */
package listeners

import app.config.AppConfig
import com.dramevex.allwishes3dGif.new_models.Category
import com.dramevex.allwishes3dGif.ui.activies.SmHomeActivity
import premium.AppContainer
import viewmodels.RootViewModel
import java.net.URLEncoder

/** "<base>/Greeting/<Name_>/<folder>/<encoded file>" for each file of the greeting home's category. */
internal fun greetingUrls(activity: SmHomeActivity, folder: String, files: (Category) -> List<String>): ArrayList<String>? {
    // A null category name, or a name missing from the loaded greeting map, gives null, so callers
    // open nothing.
    val path = activity.categoryName?.replace(" ", "_") ?: return null
    val category = RootViewModel.instance?.greetingCategories?.value?.get(path) ?: return null
    if (AppConfig.baseUrl == null) {
        AppConfig.baseUrl = AppContainer.getInstance().remoteConfig.getString("base_url", "https://cdn-storage.example")
    }
    // Only the file part is URL-encoded, so "Happy Day.gif" becomes "Happy+Day.gif" while the path
    // keeps its underscores.
    return files(category).mapTo(ArrayList()) { "${AppConfig.baseUrl}/Greeting/$path/$folder/${URLEncoder.encode(it, "UTF-8")}" }
}
