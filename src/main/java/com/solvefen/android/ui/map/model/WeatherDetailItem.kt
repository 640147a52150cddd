/*
 * Describes one weather detail row whose header is either a string resource id or literal text.
 */
package com.solvefen.android.ui.map.model

import androidx.annotation.StringRes

/**
 * headerId：Header的字符串资源Id。
 * 当文字内容不是静态的id，而是动态的text时，请使用headerText
 * @see headerText
 * @see header
 */
data class WeatherDetailItem(
    @StringRes val headerId: Int = -1,
    val headerText: String = "",
    val description: String = "",
) {
    /**
     * Returns the String headerText while headerId is still -1, otherwise the Int id, so callers
     * must tell the two types apart.
     */
    val header
        get() = if (headerId == -1) headerText else headerId
}
