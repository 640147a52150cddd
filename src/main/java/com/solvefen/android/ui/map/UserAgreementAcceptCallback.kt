package com.solvefen.android.ui.map

import androidx.lifecycle.viewModelScope
import com.solvefen.android.domain.model.DialogConfig
import com.solvefen.android.essentials.ext.asMutable
import kotlinx.coroutines.launch

/**
 * The EULA's agree button: stores the agreement in the version that checkUserAgreement accepts,
 * closes the dialog (it is not dismissible, so it closes only here) and tells the map through
 * onUserAgreementAgreed.
 */
class UserAgreementAcceptCallback(private val viewModel: MapViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.viewModelScope.launch {
            val agreed = viewModel.userPreferences.value.copy(isAgreementAgreed = true, agreementVersion = "2.0")
            viewModel.saveUserPreferencesUseCase.execute(agreed)
            viewModel.hideDialog(DialogConfig.EULADialogConfig())
            viewModel.onUserAgreementAgreed.asMutable().emit(Unit)
        }
    }
}
