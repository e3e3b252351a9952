package app.config

import androidx.appcompat.app.AppCompatActivity

/**
 * Values shared by the screens: the content base URL, read once from the remote config by whichever
 * screen needs it first.
 */
object AppConfig {
    @JvmStatic
    var baseUrl: String? = null

    /**
     * The interstitial belongs to the premium helper, whose stand-in shows no ad; nothing is shown
     * after the delay.
     */
    @JvmStatic
    fun showInterstitialDelayed(activity: AppCompatActivity, delayMillis: Int) {
    }
}
