package com.solvefen.android.domain.model.drive

// DRIVE7 RESPONSE MODEL
data class Drive7Response(
    val data: List<Drive7>,
    val resInfo: ResInfo?,
    val createdDateTime: Long,
    val drive7Setting: Drive7Setting?,
    val containsWindChill: Boolean = false
)
