/*
 * Turns the stored "annotation_show_duration_pref" long back into an AnnotationDuration by
 * matching it against each constant's duration.
 */
package com.solvefen.android.domain.usecase.user

import com.solvefen.android.domain.model.enums.AnnotationDuration
import com.solvefen.android.domain.service.IConfigDataService
import com.solvefen.android.domain.usecase.SuspendedExecutionUseCase

class GetAnnotationDurationUseCase(
    private val iConfigDataService: IConfigDataService
) : SuspendedExecutionUseCase<Unit, AnnotationDuration>() {

    override fun execute(param: Unit): AnnotationDuration {
        val duration = iConfigDataService.getLong(
            "annotation_show_duration_pref", AnnotationDuration.SHORT.duration
        )

        // The first constant whose duration equals the stored value wins. A missing key reads as
        // SHORT's duration, and any unmatched number also falls back to SHORT.
        AnnotationDuration.values().forEach {
            if(it.duration == duration) {
                return it
            }
        }

        return  AnnotationDuration.SHORT
    }
}
