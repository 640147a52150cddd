/*
 * Mirrors the stored setting into a nullable state flow and writes speed-filter changes back
 * through the insert use case. Collection starts in init, so settings stays null until the first
 * emission, and each update copies whatever value the flow holds at the moment the coroutine runs.
 */
package com.solvefen.android.ui.settings.speedfilter

import androidx.lifecycle.viewModelScope

import com.solvefen.android.domain.model.setting.Setting
import com.solvefen.android.domain.model.setting.SettingMode
import com.solvefen.android.domain.usecase.setting.GetSettingUseCase
import com.solvefen.android.domain.usecase.setting.InsertSettingUseCase
import com.solvefen.android.essentials.ext.asMutable
import com.solvefen.android.essentials.viewmodel.BaseVm

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class SpeedFilterDialogViewModel @Inject constructor(
    private val insertSettingUseCase: InsertSettingUseCase,
    private val getSettingUseCase: GetSettingUseCase
) : BaseVm() {
    /**
     * Exposed read-only; only this class writes to it, through asMutable, and null means no
     * setting has arrived yet.
     */
    val settings: StateFlow<Setting?> = MutableStateFlow<Setting?>(null)

    init {
        viewModelScope.launch {
            getSettingUseCase.execute(Unit).collect {
                settings.asMutable().emit(it)
            }
        }
    }

    fun updateMode(mode: SettingMode) {
        viewModelScope.launch {
            // While settings is still null the copy is null, so the mode change is dropped without
            // being saved.
            val newSetting = settings.value?.copy(mode = mode)
            newSetting?.also {
                insertSettingUseCase.execute(it)
            }
        }
    }

    fun updateProgress(progress: Int) {
        viewModelScope.launch {
            // Same rule as updateMode: a progress value set before the first emission is not
            // stored.
            val newSetting = settings.value?.copy(speedProgress = progress)
            newSetting?.also {
                insertSettingUseCase.execute(it)
            }
        }
    }
}
