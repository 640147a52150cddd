package com.solvefen.android.ui.map

import androidx.core.view.isVisible
import com.solvefen.android.domain.model.subscription.UserPreferences
import kotlinx.coroutines.flow.FlowCollector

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
