package com.solvefen.android.domain.service

import com.solvefen.android.domain.model.network.NetworkStatus
import kotlinx.coroutines.flow.Flow

interface INetworkStatusService {
    /** Emits the connectivity status, then each change while collected. */
    val networkStatus: Flow<NetworkStatus>

    fun isNetworkAvailable(): Boolean
}
