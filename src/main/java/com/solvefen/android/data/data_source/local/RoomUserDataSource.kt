/*
 * Bridges the token DAO and the domain layer: reads map the stored row to a domain token, saves
 * convert a domain token to its Room form first, and logging out clears the whole table.
 */
package com.solvefen.android.data.data_source.local

import com.solvefen.android.data.data_source.LocalUserDataSource
import com.solvefen.android.data.data_source.local.dao.TokenDao
import com.solvefen.android.data.data_source.local.model.RoomToken
import com.solvefen.android.domain.model.Token
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class RoomUserDataSource(private val tokenDao: TokenDao) :
    LocalUserDataSource {
    override fun getUserToken(): Flow<Token?> {
        return tokenDao.getCurrentToken().map {
            // When no row is stored, null is passed on rather than filtered out, so collectors
            // still get an emission.
            return@map it?.map()
        }
    }

    override suspend fun logOut() {
        tokenDao.deleteAll()
    }

    override suspend fun save(token: Token) {
        return tokenDao.insertToken(RoomToken.mapFrom(input = token))
    }
}
