/*
 * Saves an annotation display duration by storing the enum's duration value, not the enum itself,
 * under the annotation_show_duration_pref key in the config service; nothing is returned.
 */
package com.solvefen.android.domain.usecase.user

import com.solvefen.android.domain.model.enums.AnnotationDuration
import com.solvefen.android.domain.service.IConfigDataService
import com.solvefen.android.domain.usecase.SuspendedExecutionUseCase

class SaveAnnotationDurationUseCase(private val iConfigDataService: IConfigDataService) :
    SuspendedExecutionUseCase<AnnotationDuration, Unit>() {

    override fun execute(param: AnnotationDuration) {
        iConfigDataService.save(
            "annotation_show_duration_pref",
            param.duration
        )
    }

}
