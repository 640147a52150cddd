package com.solvefen.android.ui.map

import androidx.lifecycle.viewModelScope
import com.solvefen.android.essentials.ext.asMutable
import kotlinx.coroutines.launch

/**
 * The EULA's disagree button: the map shows the disagree alert through disagreeDialog.
 */
class UserAgreementDeclineCallback(private val viewModel: MapViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.viewModelScope.launch { viewModel.disagreeDialog.asMutable().emit(Unit) }
    }
}
