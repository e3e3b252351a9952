package com.dramevex.allwishes3dGif.ui.activies

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.config.AppConfig
import com.sun.net.httpserver.HttpServer
import org.robolectric.Shadows.shadowOf
import viewmodels.RootViewModel
import java.net.InetSocketAddress
import java.util.concurrent.CopyOnWriteArrayList

/** Serves the given paths (String or ByteArray bodies) on 127.0.0.1; anything else is a 404. */
class ScreensServer(private val routes: Map<String, Any>) : AutoCloseable {
    val hits = CopyOnWriteArrayList<String>()
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/") { ex ->
            hits.add(ex.requestURI.rawPath)
            val body = routes[ex.requestURI.rawPath]
            val bytes = if (body is ByteArray) body else (body ?: "missing").toString().toByteArray()
            ex.sendResponseHeaders(if (body == null) 404 else 200, bytes.size.toLong())
            ex.responseBody.use { it.write(bytes) }
        }
        start()
    }
    val base = "http://127.0.0.1:${server.address.port}"

    /** The app reads base_url from the premium stand-in's remote config; the cached copy is cleared. */
    fun useAsBaseUrl() {
        System.setProperty("remote_config.base_url", base)
        AppConfig.baseUrl = null
        RootViewModel.instance = null
        // The premium stand-in lives once per process, with the first test's preferences: no stored root.
        premium.AppContainer.instance?.application?.getSharedPreferences("premium_helper_data", 0)?.edit()?.remove("root_json")?.commit()
    }

    override fun close() {
        server.stop(0)
        System.clearProperty("remote_config.base_url")
    }
}

/** Runs the main looper until [done] holds (network and loader callbacks arrive on it). */
fun screensIdleUntil(done: () -> Boolean): Boolean {
    repeat(500) {
        shadowOf(Looper.getMainLooper()).idle()
        if (done()) return true
        Thread.sleep(10)
    }
    return false
}

/** The texts shown under [view], in order. */
fun screensTexts(view: View): List<String> = when (view) {
    is TextView -> listOf(view.text.toString())
    is ViewGroup -> (0 until view.childCount).flatMap { screensTexts(view.getChildAt(it)) }
    else -> emptyList()
}
