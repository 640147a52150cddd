/*
 * Loads the Drive7Setting stored under "drive7_settings", or getDefaultDrive7Setting() when none
 * is stored. When isFromDrive7 is false, freeWindCount is reset to the default's value and the
 * other fields are kept.
 */
package com.solvefen.android.domain.usecase.setting

import com.solvefen.android.domain.model.drive.Drive7Setting
import com.solvefen.android.domain.model.setting.getDefaultDrive7Setting
import com.solvefen.android.domain.service.IConfigDataService
import com.solvefen.android.domain.usecase.SuspendedExecutionUseCase

class GetDrive7SettingUseCase(private val configDataService: IConfigDataService) : SuspendedExecutionUseCase<Unit, Drive7Setting>() {

    override fun execute(param: Unit): Drive7Setting {
        val drive7Setting = configDataService.getObject("drive7_settings", Drive7Setting::class.java)
                ?: getDefaultDrive7Setting()

        // copy returns a new object, so the stored setting is left unchanged.
        return if (!drive7Setting.isFromDrive7) {
            drive7Setting.copy(freeWindCount = getDefaultDrive7Setting().freeWindCount)

        } else {
            drive7Setting
        }
    }
}
