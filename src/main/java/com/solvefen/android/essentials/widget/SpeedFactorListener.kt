package com.solvefen.android.essentials.widget

import com.solvefen.android.domain.model.setting.SettingMode

/** What the user does in [SpeedFactorView]. */
interface SpeedFactorListener {
    fun onClose()

    /** Each move of the speed bar. */
    fun onSpeedFactorChange(progress: Int)

    /** The value when the speed bar is let go. */
    fun onSpeedFactorUpdate(progress: Int)

    fun onDriveModeChange(latestMode: SettingMode)
}
