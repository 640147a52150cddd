package com.solvefen.android.ui.map

import androidx.lifecycle.viewModelScope
import com.solvefen.android.essentials.ext.asMutable
import kotlinx.coroutines.launch

/**
 * The EULA's agree button: stores the agreement in the version that checkUserAgreement accepts
 * and tells the map through onUserAgreementAgreed.
 */
class UserAgreementAcceptCallback(private val viewModel: MapViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.viewModelScope.launch {
            val agreed = viewModel.userPreferences.value.copy(isAgreementAgreed = true, agreementVersion = "2.0")
            viewModel.saveUserPreferencesUseCase.execute(agreed)
            viewModel.onUserAgreementAgreed.asMutable().emit(Unit)
        }
    }
}
