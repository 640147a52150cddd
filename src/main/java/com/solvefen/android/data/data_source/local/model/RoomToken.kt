/*
 * Stores an access and refresh token pair as a row in the Room table "token", and converts it to
 * and from the domain Token in both directions.
 */
package com.solvefen.android.data.data_source.local.model

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.solvefen.android.domain.model.Token
import com.solvefen.android.domain.util.Mappable
import com.solvefen.android.domain.util.MappableFrom

@Entity(tableName = "token")
data class RoomToken(
    @PrimaryKey val id: Int = 1,
    val accessToken: String,
    val refreshToken: String
) : Mappable<Token> {

    companion object : MappableFrom<Token, RoomToken> {

        override fun mapFrom(input: Token): RoomToken {
            // id is left at its default of 1, so every row built here has the same primary key and
            // the table can hold only one such token.
            return RoomToken(
                accessToken = input.accessToken,
                refreshToken = input.refreshToken
            )
        }
    }

    override fun map(): Token {
        return Token(
            accessToken = accessToken,
            refreshToken = refreshToken
        )
    }
}
