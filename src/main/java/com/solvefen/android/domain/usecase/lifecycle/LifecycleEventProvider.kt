/*
 * Exposes lifecycle transitions as a Flow of LifecycleEvent values for collectors.
 */
package com.solvefen.android.domain.usecase.lifecycle

import kotlinx.coroutines.flow.Flow

interface LifecycleEventProvider {
    fun observeLifecycleEvents(): Flow<LifecycleEvent>
}
