package com.solvefen.android.domain.util

/** A data-layer model that maps itself to the domain model [T]. */
interface Mappable<out T> {
    fun map(): T
}

/** Builds the data-layer model [R] from the domain model [T]; companion objects implement it. */
interface MappableFrom<in T, out R> {
    fun mapFrom(input: T): R
}
