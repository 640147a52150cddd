/*
 * Wraps a single list of DataX entries as one immutable value.
 */
package com.solvefen.android.domain.model.drive

data class DriveCity(
    val data: List<DataX>
)
