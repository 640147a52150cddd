/*
 * One route, held as its ordered list of legs.
 */
package com.solvefen.android.domain.model.direction

data class RoutesItem(
	val legs: List<LegsItem>
)
