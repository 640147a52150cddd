/*
 * Three offset choices kept only as display strings, with no translated resource.
 */
package com.solvefen.android.domain.model.setting

enum class SettingReaders(val value: String) {
    ZERO("0"),
    PLUS_ONE("+1"),
    PLUS_TWO("+2"),
}
