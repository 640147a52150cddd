package com.solvefen.android.domain.util

import java.net.URI

/**
 * The one setting that points the app's hosts (backend, Photon, install-country lookup, radar
 * frames, Google Directions) at a local stand-in server: the JVM system property
 * `solvefen.server`, a base URL such as http://127.0.0.1:8089/. Without it every URL stays as
 * written.
 */
object LocalServer {
    const val PROPERTY = "solvefen.server"

    /** The stand-in server's base URL ending in "/", or null when the property is not set. */
    val baseUrl: String?
        get() = System.getProperty(PROPERTY)?.trim()?.takeIf { it.isNotEmpty() }
            ?.let { if (it.endsWith("/")) it else "$it/" }

    /** [url] with its scheme, host and port moved to the stand-in server; unchanged without it. */
    fun url(url: String): String {
        val base = baseUrl ?: return url
        val target = URI(url)
        val server = URI(base)
        return server.scheme + "://" + server.rawAuthority + target.rawPath.orEmpty() +
                (target.rawQuery?.let { "?$it" } ?: "")
    }
}
