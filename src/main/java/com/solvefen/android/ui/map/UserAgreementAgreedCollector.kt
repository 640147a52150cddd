package com.solvefen.android.ui.map

import androidx.core.view.isVisible
import kotlinx.coroutines.flow.FlowCollector

/**
 * After the EULA is agreed, the bottom bar hidden for the dialog comes back.
 */
class UserAgreementAgreedCollector(private val fragment: MapFragment) : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
        fragment.binding.bottomBar.isVisible = true
    }
}
