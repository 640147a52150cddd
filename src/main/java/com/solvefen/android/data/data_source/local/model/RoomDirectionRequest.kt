/*
 * Room row for a saved direction request in the direction_request table, with a two-way conversion
 * to the domain DirectionRequest. map() builds the domain object and mapFrom() builds the row.
 * Both pass arguments by position, nested cities go through RoomCity's own mappers, and enums are
 * stored as integers.
 */
package com.solvefen.android.data.data_source.local.model

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.solvefen.android.domain.util.Mappable
import com.solvefen.android.domain.model.direction.DirectionRequest
import com.solvefen.android.domain.model.enums.RouteRequestType
import com.solvefen.android.domain.model.enums.RouteType
import com.solvefen.android.domain.util.MappableFrom

/**
 * With autoGenerate, a row whose id is left at 0 gets a new id from Room on insert.
 */
@Entity(tableName = "direction_request")
data class RoomDirectionRequest(
    @PrimaryKey(autoGenerate = true)
    val id : Int = 0,
    val createdAt : Long = 0L,
    val updatedAt : Long = 0L,
    val fromLatitude : String,
    val fromLongitude : String,
    val toLatitude : String,
    val toLongitude : String,
    val avoidTolls : Boolean = false,
    val avoidHighWays : Boolean = false,
    val waypoints : List<RoomCity> = emptyList(),
    val searchByAddress : Boolean = true,
    val startAddress : String = "",
    val endAddress : String = "",
    val startCity : RoomCity,
    val endCity : RoomCity,
    val favourite : Boolean = false,
    val routeRequestType : Int,
    val routeType : Int,
    val selectedRouteIndex : Int,
    val uflPerformTime: Long,
    val uflLat: Double,
    val uflLng: Double,
    val uflCity: RoomCity,
    val enable: Boolean = true,
    val previousRouteRequestType : Int?
): Mappable<DirectionRequest> {

    /**
     * Arguments are positional, so their order must track DirectionRequest's constructor. Here
     * uflCity comes before uflLat and uflLng, unlike this class's own field order.
     */
    override fun map(): DirectionRequest = with(this) {
        DirectionRequest(
            id,
            createdAt,
            updatedAt,
            fromLatitude,
            fromLongitude,
            toLatitude,
            toLongitude,
            avoidTolls,
            avoidHighWays,
            waypoints.map { it.map() },
            searchByAddress,
            startAddress,
            endAddress,
            startCity.map(),
            endCity.map(),
            favourite,
            when (routeRequestType) {
            // Only 0 decodes as FASTEST, and any other integer, for example 2, decodes as COMPARE.
            0 -> RouteRequestType.FASTEST
            else -> RouteRequestType.COMPARE
        }, when(routeType) {
                // Only 0 decodes as ROUTE, and any other integer decodes as AREA.
                0 -> RouteType.ROUTE
                else -> RouteType.AREA
            }, selectedRouteIndex,
            uflPerformTime,
            uflCity.map(),
            uflLat,
            uflLng,
            previousRouteRequestType = when(previousRouteRequestType) {
                // Unlike the non-null fields, this has no catch-all enum: null or any value other
                // than 0 and 1, for example 5, yields null.
                0 -> RouteRequestType.FASTEST
                1 -> RouteRequestType.COMPARE
                else -> null
            },
        )
    }

    companion object : MappableFrom<DirectionRequest, RoomDirectionRequest> {
        /**
         * Enums are written back through their type property, and a null previous type stays null.
         * enable is not passed, so every row built here has enable = true.
         */
        override fun mapFrom(input: DirectionRequest): RoomDirectionRequest {
            return with(input) {
                RoomDirectionRequest(
                    id,
                    createdAt,
                    updatedAt,
                    fromLatitude,
                    fromLongitude,
                    toLatitude,
                    toLongitude,
                    avoidTolls,
                    avoidHighWays,
                    waypoints.map { RoomCity.mapFrom(it) },
                    searchByAddress,
                    startAddress,
                    endAddress,
                    RoomCity.mapFrom(startCity),
                    RoomCity.mapFrom(endCity),
                    favourite,
                    routeRequestType.type,
                    routeType.type,
                    selectedRouteIndex,
                    uflPerformTime,
                    uflLat,
                    uflLng,
                    RoomCity.mapFrom(uflCity),
                    previousRouteRequestType = previousRouteRequestType?.type
                )
            }
        }
    }
}
