package com.solvefen.android.domain.util

import java.net.URI

/**
 * The one setting that points the app's hosts (backend, Photon, install-country lookup, radar
 * frames, Google Directions) at a local stand-in server: the JVM system property
 * `solvefen.server`, a base URL such as http://127.0.0.1:8089/. Without it every URL stays as
 * written. With it, `solvefen.maps.key` gives the Directions key (google-maps-services refuses a
 * key that does not look like Google's before it sends anything).
 */
object LocalServer {
    const val PROPERTY = "solvefen.server"

    /** The stand-in server's base URL ending in "/", or null when the property is not set. */
    val baseUrl: String?
        get() = System.getProperty(PROPERTY)?.trim()?.takeIf { it.isNotEmpty() }
            ?.let { if (it.endsWith("/")) it else "$it/" }

    /** The Directions key for the stand-in server when both properties are set, else [key]. */
    fun mapsKey(key: String): String =
        baseUrl?.let { System.getProperty("solvefen.maps.key") } ?: key

    /** [url] with its scheme, host and port moved to the stand-in server; unchanged without it. */
    fun url(url: String): String {
        val base = baseUrl ?: return url
        val target = URI(url)
        val server = URI(base)
        return server.scheme + "://" + server.rawAuthority + target.rawPath.orEmpty() +
                (target.rawQuery?.let { "?$it" } ?: "")
    }
}
