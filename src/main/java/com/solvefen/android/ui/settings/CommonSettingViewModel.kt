/*
 * Holds the insert and get setting use cases as public properties on a BaseVm. Hilt builds it
 * through the injected constructor, and the class adds no logic of its own.
 */
package com.solvefen.android.ui.settings

import com.solvefen.android.domain.usecase.setting.GetSettingUseCase
import com.solvefen.android.domain.usecase.setting.InsertSettingUseCase
import com.solvefen.android.essentials.viewmodel.BaseVm
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class CommonSettingViewModel @Inject constructor(
    val insertSettingUseCase: InsertSettingUseCase,
    val getSettingUseCase: GetSettingUseCase
) : BaseVm()
