package com.solvefen.android.ui.map

import com.solvefen.android.domain.model.DialogConfig
import com.solvefen.android.translation.R
import kotlinx.coroutines.flow.FlowCollector

class TimeSliderCollector(
    private val model:MapViewModel
):FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        // true asks the user with a dialog before resetting a past slider time; false resets the
        // slider at once without asking.
        if(value){
            model.showDialog(
                config = DialogConfig.AlertDialogConfig(
                    title = R.string.alert_title,
                    message = R.string.alert_time_slider,
                    positiveText = R.string.alert_time_slider_positive,
                    negativeText = R.string.cancel,
                    onPositiveClicked = {model.resetTimeSliderTImeAndPositionIsInPast()},
                    enablePositive = true
                )
            )
        }else model.resetSliderForceFully()
    }
}
