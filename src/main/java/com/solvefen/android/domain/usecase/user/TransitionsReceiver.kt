package com.solvefen.android.domain.usecase.user

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.solvefen.android.domain.model.enums.ActivityState
import com.google.android.gms.location.ActivityRecognitionResult

/**
 * Receives the activity recognition updates GetUserActivityUseCase requests and hands it the most
 * probable activity; a type ActivityState does not list counts as UNKNOWN.
 */
class TransitionsReceiver(private val getUserActivityUseCase: GetUserActivityUseCase) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        val result = ActivityRecognitionResult.extractResult(intent) ?: return
        val type = result.mostProbableActivity.type
        getUserActivityUseCase.onActivityChange(
            ActivityState.values().firstOrNull { it.value == type } ?: ActivityState.UNKNOWN
        )
    }
}
