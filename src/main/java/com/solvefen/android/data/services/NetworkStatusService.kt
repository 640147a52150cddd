/*
 * Tracks whether an internet-capable network is reachable and publishes the result two ways:
 * through a cold callbackFlow that runs separately for each collector, and through a shared
 * replay-one flow that isNetworkAvailable reads. Each collection checks the active network once
 * for a starting value. It then registers a callback for internet-capable networks and unregisters
 * it when collection ends. Only the callbacks write the shared flow and the network set, so
 * isNetworkAvailable reflects changes only while the flow is being collected.
 */
package com.solvefen.android.data.services

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import com.solvefen.android.domain.model.network.NetworkStatus
import com.solvefen.android.domain.service.INetworkStatusService
import com.solvefen.android.essentials.ext.asMutable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.launch

class NetworkStatusService(context: Context) : INetworkStatusService {

    private val connectivityManager: ConnectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    /**
     * Holds only the latest status; its replay cache stays empty until a callback emits.
     */
    private val status = MutableSharedFlow<NetworkStatus>(replay = 1)
    /**
     * SupervisorJob keeps one failed emit from cancelling the other launches in this scope.
     */
    private val externalScope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    /**
     * Networks currently reported as available. The status only becomes unavailable
     * once every one of them has been lost.
     */
    private val validNetworks: MutableSet<Network> = mutableSetOf()

    override val networkStatus: Flow<NetworkStatus> = callbackFlow {

        val networkStatusCallback = object : ConnectivityManager.NetworkCallback() {

            override fun onAvailable(network: Network) {
                externalScope.launch {
                    status.asMutable().emit(NetworkStatus.AVAILABLE)
                }
                // trySend does not suspend, which suits callbacks invoked outside any coroutine.
                validNetworks.add(network)
                trySend(NetworkStatus.AVAILABLE) // Emit AVAILABLE status
            }

            override fun onLost(network: Network) {
                validNetworks.remove(network)
                // With Wi-Fi and cellular both available, losing Wi-Fi leaves one entry, so no
                // UNAVAILABLE is sent.
                if (validNetworks.isEmpty()) {
                    externalScope.launch {
                        status.asMutable().emit(NetworkStatus.UNAVAILABLE)
                    }

                    trySend(NetworkStatus.UNAVAILABLE) // Emit UNAVAILABLE status
                }
            }

            override fun onUnavailable() {
                validNetworks.clear()
                externalScope.launch {
                    status.asMutable().emit(NetworkStatus.UNAVAILABLE)
                }
                trySend(NetworkStatus.UNAVAILABLE) // Emit UNAVAILABLE status
            }
        }

        val networkCapabilities = connectivityManager.getNetworkCapabilities(
            connectivityManager.activeNetwork
        )
        if (
            networkCapabilities != null
            && networkCapabilities.hasCapability(
                NetworkCapabilities.NET_CAPABILITY_INTERNET
            )
        ) {
            // send suspends, so it runs in a child coroutine of the producer instead of blocking
            // setup.
            launch {
                send(NetworkStatus.AVAILABLE)
            }
        } else {
            launch {
                send(NetworkStatus.UNAVAILABLE)
            }
        }

        val request = NetworkRequest.Builder()
            .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            .build()

        try {
            connectivityManager.registerNetworkCallback(request, networkStatusCallback)
        } catch (e: Exception) {
            // register has failed
            e.printStackTrace()
        }

        // Keeps the flow open until the collector cancels, then drops the callback.
        awaitClose {
            connectivityManager.unregisterNetworkCallback(networkStatusCallback)
        }
    }

    /**
     * getOrNull(0) yields null before the first emit, so this returns false then.
     */
    override fun isNetworkAvailable() =
        status.replayCache.getOrNull(0) == NetworkStatus.AVAILABLE
}
