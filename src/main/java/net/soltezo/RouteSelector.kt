package net.soltezo

import java.net.InetSocketAddress
import java.net.Proxy
import okhttp3.Address
import okhttp3.EventListener
import okhttp3.HttpUrl
import okhttp3.Route
import okhttp3.internal.immutableListOf
import okhttp3.internal.toImmutableList

/**
 * Selects the proxies and routes to attempt for an address.
 */
class RouteSelector(
    private val address: Address,
    private val routeDatabase: RouteDatabase,
    private val call: Call,
    private val eventListener: EventListener,
) {
    /** State for negotiating the next proxy to attempt. */
    private var proxies: List<Proxy> = listOf()
    /**
     * Index of the next entry in proxies to try; hasNextProxy turns false once it reaches
     * proxies.size.
     */
    private var nextProxyIndex = 0

    /** State for negotiating the next socket address to attempt. */
    private var inetSocketAddresses: List<InetSocketAddress> = listOf()

    /**
     * Routes held back for later; while any remain, hasNext stays true even after every proxy has
     * been used.
     */
    private val postponedRoutes = mutableListOf<Route>()

    init {
        // Selection runs once at construction, so proxies always holds at least one entry before
        // hasNext is first asked.
        resetNextProxy(address.url, address.proxy)
    }

    /** Returns true if there's another route to attempt. */
    operator fun hasNext(): Boolean = hasNextProxy() || postponedRoutes.isNotEmpty()

    /**
     * Brackets the selection with proxySelectStart and proxySelectEnd, and starts iteration over
     * the new list from index 0.
     */
    private fun resetNextProxy(url: HttpUrl, proxy: Proxy?) {
        fun selectProxies(): List<Proxy> {
            // If the user specifies a proxy, try that and only that.
            if (proxy != null) return listOf(proxy)

            // Without a host there is nothing to ask the ProxySelector about; connect directly.
            val uri = url.toUri()
            if (uri.host == null) return immutableListOf(Proxy.NO_PROXY)

            // Fall back to a direct connection when the ProxySelector offers no proxies.
            val proxiesOrNull = address.proxySelector.select(uri)
            // A null or empty answer from the ProxySelector both fall back to a direct connection,
            // so the list is never empty.
            return if (!proxiesOrNull.isNullOrEmpty()) proxiesOrNull.toImmutableList() else immutableListOf(Proxy.NO_PROXY)
        }

        eventListener.proxySelectStart(call, url)
        proxies = selectProxies()
        nextProxyIndex = 0
        eventListener.proxySelectEnd(call, url, proxies)
    }

    private fun hasNextProxy(): Boolean = nextProxyIndex < proxies.size

    /**
     * Walks routes in order; for an empty list hasNext is false straight away.
     */
    class RouteList(private val routes: MutableList<Route>) {
        private var nextRouteIndex = 0

        operator fun hasNext(): Boolean = nextRouteIndex < routes.size
    }
}
