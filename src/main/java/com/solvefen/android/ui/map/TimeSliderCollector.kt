/*
 * Maps a collected Boolean to slider handling: true opens a confirmation alert about the time
 * slider, and false force-resets the slider at once without any dialog.
 */
package com.solvefen.android.ui.map

import com.solvefen.android.domain.model.DialogConfig
import com.solvefen.android.translation.R
import kotlinx.coroutines.flow.FlowCollector

class TimeSliderCollector(
    private val model:MapViewModel
):FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        if(value){
            model.showDialog(
                dialogConfig = DialogConfig.AlertDialogConfig(
                    titleRes = R.string.alert_title,
                    descRes = R.string.alert_time_slider,
                    positiveButtonTitle = R.string.alert_time_slider_positive,
                    negativeButtonTitle = R.string.cancel,
                    positiveCallBack = {model.resetTimeSliderTImeAndPositionIsInPast()},
                )
            )
        }else model.resetSliderForceFully()
    }
}
