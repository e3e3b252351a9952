/*
 * Reads the adsConfig.json asset and turns it into an AdsConfig with Gson. One shared Config is
 * reached through the companion object's instance.
 */
package com.sm.smadlib.config

import com.google.gson.Gson
import com.sm.smadlib.app.LibApplication
import com.sm.smadlib.networks.AdsNetwork
import java.io.InputStream
import java.nio.charset.Charset

class Config {

    private  var adsConfig: AdsConfig? = null

    internal var adsNetworks: Array<AdsNetwork> = arrayOf()


    companion object {
       // The lazy delegate returns the single HOLDER object, created on first access.
       val instance: Config by lazy{ HOLDER.INSTANCE  }

    }
    object HOLDER {
        val INSTANCE = Config()
    }

    /**
     * Reads the whole asset into one buffer sized by available() and decodes it as UTF-8.
     * LibApplication.instance must already be set, or !! throws.
     */
    private fun loadJson(): String {

        val inputStream: InputStream = LibApplication.instance!!.assets.open("adsConfig.json")

        val size = inputStream.available()
        val buffer = ByteArray(size)
        inputStream.read(buffer)
        inputStream.close()
        return String(buffer, Charset.forName("UTF-8"))

    }

     /**
      * Reads and parses the file again on every call, so each caller gets a new AdsConfig.
      */
     fun getAdConfig(): AdsConfig{
        val gson = Gson()
        return gson.fromJson(loadJson(), AdsConfig::class.java)
    }

}
