/*
 * Maps string keys to IcaoDetail lists, with optional ResInfo and createdDateTime.
 */
package com.solvefen.android.domain.model.drive

data class WeatherUpdateResponse(
    val data: Map<String, List<IcaoDetail>>,
    val resInfo: ResInfo?,
    val createdDateTime: Long
)
