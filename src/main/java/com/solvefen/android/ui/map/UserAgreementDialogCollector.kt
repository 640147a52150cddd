package com.solvefen.android.ui.map

import androidx.core.view.isVisible
import androidx.lifecycle.withStarted
import com.solvefen.android.domain.model.subscription.UserPreferences
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.yield

internal class UserAgreementDialogCollector(
    private val owner: MapFragment
) : FlowCollector<UserPreferences> {
    /**
     * Runs once per emitted value, hiding the bottom bar before each dialog.
     */
    override suspend fun emit(value: UserPreferences) {
        owner.binding.bottomBar.isVisible = false
        // The map passes dialogs on only while its view is started (observeDialogs), and the
        // agreement is checked before that: wait until started and its collectors subscribe.
        owner.viewLifecycleOwner.withStarted { }
        yield()
        owner.viewModel.showUserAgreementDialog(value)
    }
}
