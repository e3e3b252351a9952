/*
 * Reads named key-value settings, with typed getters that delegate to one generic lookup.
 */
package app.settings

interface Settings {
    fun name(): String
    fun getAll(): Map<String, String>
    fun contains(key: String): Boolean

    fun <T> getValue(settings: Settings, key: String, default: T): T

    /**
     * Both getters pass this instance to getValue, along with the caller's default.
     */
    fun getBoolean(key: String, default: Boolean): Boolean {
        return getValue(this, key, default)
    }

    fun getString(key: String, default: String): String {
        return getValue(this, key, default)
    }
}
