/*
 * Models a country list whose rows are either a header with a string resource id or a country with
 * a selection flag.
 */
package com.solvefen.android.ui.map.model

import androidx.annotation.StringRes
import com.solvefen.android.domain.model.setting.SettingCountry

sealed class CountryItem {
    /**
     * Headers never override this, so their selected is always false.
     */
    open val selected: Boolean = false

    data class CountryHeaderItem(@StringRes val headerText: Int) : CountryItem()

    data class CountryDataItem(val country: SettingCountry, override val selected: Boolean) : CountryItem()
}
