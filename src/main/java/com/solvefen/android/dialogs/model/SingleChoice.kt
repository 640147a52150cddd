/*
 * Immutable option row: its display title and whether it is selected.
 */
package com.solvefen.android.dialogs.model

data class SingleChoice(val title: String, val selected: Boolean)
