/*
 * Wraps a polyline's points as one immutable string, compared by value.
 */
package com.solvefen.android.domain.model.direction

data class Polyline(val points: String)
