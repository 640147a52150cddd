package com.solvefen.android.essentials.utils

/** Tells a screen which item of a list or bar was tapped. */
fun interface OnItemClickListener<T> {
    fun onItemClick(item: T)
}
