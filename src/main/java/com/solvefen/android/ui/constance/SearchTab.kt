/*
 * Maps a search tab position to its title string resource.
 */
package com.solvefen.android.ui.constance

import androidx.annotation.StringRes
import com.solvefen.android.translation.R

object SearchTab {

    @StringRes
    fun getTabTitle(position: Int): Int {
        // Positions 0 to 3 give drive, area, favorite and history; any other value falls back to
        // drive.
        return when (position) {
            0 -> R.string.tabDrive
            1 -> R.string.tabArea
            2 -> R.string.tabFavorite
            3 -> R.string.tabHistory
            else -> R.string.tabDrive
        }
    }
}
