package com.solvefen.android.ui.map

import androidx.core.view.isVisible
import com.solvefen.android.domain.model.subscription.UserPreferences
import kotlinx.coroutines.flow.FlowCollector
import com.solvefen.android.domain.model.setting.Setting
import com.solvefen.android.essentials.ext.asMutable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

internal class UserAgreementDialogCollector(
    private val owner: MapFragment
) : FlowCollector<UserPreferences> {
    /**
     * Runs once per emitted value, hiding the bottom bar before each dialog.
     */
    override suspend fun emit(value: UserPreferences) {
        owner.binding.bottomBar.isVisible = false
        owner.viewModel.showUserAgreementDialog(value)
    }
}

class UserAgreementCollector(
    private val scope: CoroutineScope,
    private val model: MapViewModel
) : FlowCollector<Setting> {

    override suspend fun emit(value: Setting) {
        // Settings that arrive after the scope is cancelled are dropped.
        if (scope.isActive) {
            model.setting.asMutable().emit(value)
            // Runs only after the new setting has been emitted.
            model.setShowHotelLink()
        }
    }
}
