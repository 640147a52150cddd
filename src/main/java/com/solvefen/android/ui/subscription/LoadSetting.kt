/*
 * Collects every Setting from getSettingUseCase into the view model's setting through
 * SettingCollector, suspending until that flow ends.
 */
package com.solvefen.android.ui.subscription

internal suspend fun SubscriptionViewModel.loadSetting() {
    getSettingUseCase.execute(Unit).collect(SettingCollector(this))
}
