/*
 * Returns the area radius in the unit set by the given Setting. The stored value is treated as
 * miles, and -1 is the marker for no value: in that case the default is 35 for miles and 56
 * otherwise.
 */
package com.solvefen.android.domain.usecase.setting

import com.solvefen.android.domain.model.setting.Setting
import com.solvefen.android.domain.model.setting.SettingDistanceUnit
import com.solvefen.android.domain.service.IConfigDataService
import com.solvefen.android.domain.usecase.SuspendedExecutionUseCase

class GetAreaRadiusUseCase(private val configDataService: IConfigDataService) : SuspendedExecutionUseCase<Setting, Float>() {

    override fun execute(param: Setting): Float {
        var areaRadius = configDataService.getFloat("area_radius_prefs", defaultValue = -1f)
        val isMiles = param.distanceUnit == SettingDistanceUnit.MILES

        if (areaRadius == -1f) { // for default
            areaRadius = if (isMiles) 35f else 56f

        } else { // for data from local storage

            if (!isMiles) { // convert to km
                // Stored miles are converted to kilometres and rounded to the nearest whole
                // number. For example, 10 gives 16.09344, which rint turns into 16.
                areaRadius = Math.rint(areaRadius * 1.6093440057765).toFloat()
            }
        }

        return areaRadius
    }

}
