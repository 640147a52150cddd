/*
 * The two app lifecycle states carried by LifecycleEventProvider's flow.
 */
package com.solvefen.android.domain.usecase.lifecycle

enum class LifecycleEvent {
    BACKGROUND, FOREGROUND
}
