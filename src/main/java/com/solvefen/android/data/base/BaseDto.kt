package com.solvefen.android.data.base

/** A network model that converts itself to the domain model [T]. */
interface BaseDto<out T> {
    fun toDomainModel(): T
}
