// Stand-in for the premium helper's configuration (part of the premium-helper stand-in).
package com.zipoapps.premiumhelper.configuration.appconfig

import android.app.Activity
import android.os.Bundle
import app.settings.RemoteConfig
import rating.RateDialogConfiguration

class PremiumHelperConfiguration(
    val mainActivityClass: Class<out Activity>,
    val introActivityClass: Class<out Activity>?,
    val pushMessageListener: Any?,
    val purchaseLoginSource: Any?,
    val startLikeProLayouts: IntArray,
    val startLikeProNoCloseLayouts: IntArray?,
    val startLikeProTextLayouts: IntArray?,
    val relaunchLayouts: IntArray,
    val relaunchOneTimeLayouts: IntArray,
    val isDebugMode: Boolean,
    val useTestLayouts: Boolean,
    val skipLayoutChecks: Boolean,
    val rateDialogStyle: RateDialogConfiguration.DialogStyle?,
    val adManagerTestIds: Bundle,
    val params: Map<String, String>
) {
    class Builder(val mode: Int) {
        var i: Class<out Activity>? = null
        val b: MutableMap<String, String> = HashMap()
        var c: Any? = null
        var d = IntArray(0)
        var g = IntArray(0)
        var h = IntArray(0)
        var k = false
        var l = false
        var m: RateDialogConfiguration.DialogStyle? = null
        val n = Bundle()

        /** Stores a typed parameter as text, as the configuration map holds only strings. */
        fun <T> a(param: RemoteConfig.Param<T>, value: T) {
            b[param.key] = value.toString()
        }
    }
}
