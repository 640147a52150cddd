package com.solvefen.android.data.data_source

import com.solvefen.android.domain.model.Token
import kotlinx.coroutines.flow.Flow

interface LocalUserDataSource {
    /** Emits the stored token, null while none is stored. */
    fun getUserToken(): Flow<Token?>
    suspend fun logOut()
    suspend fun save(token: Token)
}
