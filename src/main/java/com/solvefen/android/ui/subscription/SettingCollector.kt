/*
 * Relays each Setting it receives into the view model's setting flow, so loadSetting can collect
 * the use-case flow with a named collector instead of a lambda.
 */
package com.solvefen.android.ui.subscription

import com.solvefen.android.domain.model.setting.Setting
import com.solvefen.android.essentials.ext.asMutable

import kotlinx.coroutines.flow.FlowCollector

internal class SettingCollector(
    private val viewModel: SubscriptionViewModel,
) : FlowCollector<Setting> {
    override suspend fun emit(value: Setting) {
        viewModel.setting.asMutable().emit(value)
    }
}
