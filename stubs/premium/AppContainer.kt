// Stand-in for the premium helper (an ads, billing and rating service that can't be had here).
// One object under all of the helper's names: it keeps the configuration AppController builds,
// answers "not premium", and serves its remote-config values (see RemoteSettings).
package premium

import android.app.Application
import android.content.Context
import app.settings.Settings
import com.zipoapps.premiumhelper.configuration.appconfig.PremiumHelperConfiguration

class AppContainer(val application: Application, val configuration: PremiumHelperConfiguration) {
    val remoteConfig: Settings = RemoteSettings(configuration.params)
    val preferences: Settings = PreferenceSettings(application)
    val defaultPrices = HashMap<String, String>()
    var started = false

    fun setDefaultPrice(key: String, sku: String, price: String) {
        defaultPrices[key] = "$sku:$price"
    }

    /** The user has bought nothing: billing is a service that can't be had here. */
    fun hasActivePurchase(): Boolean = false

    /** Tells the helper that the next return to the app comes from the camera or gallery. */
    fun capturePhoto() {
        ignoreNextAppStart = true
    }

    var ignoreNextAppStart = false

    /** Remote config: the values AppController configured, each overridden by the system
     *  property "remote_config.<key>" (the setting that points base_url at this machine). */
    class RemoteSettings(private val values: Map<String, String>) : Settings {
        override fun name() = "Remote Config"
        override fun getAll(): Map<String, String> = values.keys.associateWith { getString(it, "") }
        override fun contains(key: String) = System.getProperty("remote_config.$key") != null || values.containsKey(key)

        @Suppress("UNCHECKED_CAST")
        override fun <T> getValue(settings: Settings, key: String, default: T): T {
            val value = System.getProperty("remote_config.$key") ?: values[key] ?: return default
            return when (default) {
                is Boolean -> value.toBoolean()
                is Long -> value.toLongOrNull() ?: default
                is Int -> value.toIntOrNull() ?: default
                else -> value
            } as T
        }
    }

    /** The helper's own stored values, in a private preferences file. */
    class PreferenceSettings(private val context: Context) : Settings {
        private val prefs get() = context.getSharedPreferences("premium_helper_data", Context.MODE_PRIVATE)
        override fun name() = "Preferences"
        override fun getAll(): Map<String, String> = prefs.all.mapValues { it.value.toString() }
        override fun contains(key: String) = prefs.contains(key)

        @Suppress("UNCHECKED_CAST")
        override fun <T> getValue(settings: Settings, key: String, default: T): T = when (default) {
            is Boolean -> prefs.getBoolean(key, default)
            is String -> prefs.getString(key, default)
            else -> prefs.all[key] ?: default
        } as T
    }

    companion object {
        @JvmField
        var instance: AppContainer? = null

        @JvmStatic
        fun start(container: AppContainer) {
            container.started = true
        }

        @JvmStatic
        fun getInstance(): AppContainer =
            instance ?: throw IllegalStateException("PremiumHelper is not initialized")
    }
}
