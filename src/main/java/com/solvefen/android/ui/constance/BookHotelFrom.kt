/*
 * Enumerates where a hotel booking starts, each entry carrying a fixed text value.
 */
package com.solvefen.android.ui.constance

enum class BookHotelFrom(val value: String) {
    ANNOTATION("Annotation"),
    EDIT_STOP("Edit Stop"),
    DETAIL_VIEW("Detail View")
}
