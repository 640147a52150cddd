/*
 * Backs the settings screen by exposing stored settings, the filter, user preferences and toggles
 * as flows, and by writing user changes back through the save use cases. At construction, init
 * starts three child coroutines in viewModelScope: two keep setting and filter in step with their
 * sources, and one loads user preferences once. Dialogs are shown through the delegated
 * DialogViewModelDelegate. Picking a language updates selectedLanguage, applies it through
 * LocaleConfigService and then signals recreateActivity. Every save except updateClearOnClose is
 * launched in viewModelScope and returns at once.
 */
package com.solvefen.android.ui.settings.setting

import androidx.lifecycle.viewModelScope
import com.solvefen.android.domain.model.DialogConfig
import com.solvefen.android.domain.model.enums.AppLanguage
import com.solvefen.android.domain.model.filter.Filter
import com.solvefen.android.domain.model.setting.Setting
import com.solvefen.android.domain.model.setting.defaultFilter
import com.solvefen.android.domain.model.setting.defaultSetting
import com.solvefen.android.domain.model.subscription.UserPreferences
import com.solvefen.android.domain.usecase.direction.GetFilterUseCase
import com.solvefen.android.domain.usecase.direction.SaveFilterUseCase
import com.solvefen.android.domain.usecase.setting.GetSettingUseCase
import com.solvefen.android.domain.usecase.setting.InsertSettingUseCase
import com.solvefen.android.domain.usecase.user.GetAllowDrivingModeUseCase
import com.solvefen.android.domain.usecase.user.GetClearOnCloseUseCase
import com.solvefen.android.domain.usecase.user.GetNightModeUseCase
import com.solvefen.android.domain.usecase.user.GetShowBBoxUseCase
import com.solvefen.android.domain.usecase.user.GetShowBookHotelLinkUseCase
import com.solvefen.android.domain.usecase.user.GetUserPreferencesUseCase
import com.solvefen.android.domain.usecase.user.SaveAllowDrivingModeUseCase
import com.solvefen.android.domain.usecase.user.SaveClearOnCloseUseCase
import com.solvefen.android.domain.usecase.user.SaveNightModeUseCase
import com.solvefen.android.domain.usecase.user.SaveShowBBoxUseCase
import com.solvefen.android.domain.usecase.user.SaveShowBookHotelLinkUseCase
import com.solvefen.android.domain.util.data
import com.solvefen.android.essentials.ext.asMutable
import com.solvefen.android.essentials.lifecycle.DialogViewModelDelegate
import com.solvefen.android.essentials.utils.LocaleConfigService
import com.solvefen.android.essentials.viewmodel.BaseVm
import com.solvefen.android.translation.R
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * showDialog and hideDialog come from the delegated dialogDelegate, so this class keeps no dialog
 * state of its own.
 */
@HiltViewModel
class SettingViewModel @Inject constructor(
    private val insertSettingUseCase: InsertSettingUseCase,
    private val getSettingUseCase: GetSettingUseCase,
    private val saveFilterUseCase: SaveFilterUseCase,
    private val getFilterUseCase: GetFilterUseCase,
    private val getUserPreferencesUseCase: GetUserPreferencesUseCase,

    private val getAllowDrivingModeUseCase: GetAllowDrivingModeUseCase,
    private val saveAllowDrivingModeUseCase: SaveAllowDrivingModeUseCase,

    private val getShowBookHotelLinkUseCase: GetShowBookHotelLinkUseCase,
    private val saveShowBookHotelLinkUseCase: SaveShowBookHotelLinkUseCase,

    private val saveShowBBoxUseCase: SaveShowBBoxUseCase,
    private val getShowBBoxUseCase: GetShowBBoxUseCase,

    private val getClearOnCloseUseCase: GetClearOnCloseUseCase,
    private val saveClearOnCloseUseCase: SaveClearOnCloseUseCase,

    private val getNightModeUseCase: GetNightModeUseCase,
    private val saveNightModeUseCase: SaveNightModeUseCase,

    dialogDelegate: DialogViewModelDelegate,
) : BaseVm(), DialogViewModelDelegate by dialogDelegate {

    /**
     * Holds defaultSetting until the first value collected in init arrives.
     */
    val setting: StateFlow<Setting> = MutableStateFlow(defaultSetting)
    val filter: StateFlow<Filter> = MutableStateFlow(defaultFilter)
    /**
     * Has no replay, so a collector that subscribes after the language dialog emits does not
     * receive that signal.
     */
    val recreateActivity: SharedFlow<Unit> = MutableSharedFlow<Unit>()
    /**
     * Null until the one-shot load in init completes.
     */
    val userPreferences: StateFlow<UserPreferences?> = MutableStateFlow<UserPreferences?>(null)
    /**
     * Stays null until the upgrade dialog's positive action emits Unit. As a StateFlow it drops an
     * emit equal to its current value, so only the first Unit notifies collectors.
     */
    val openSubscription: StateFlow<Unit?> = MutableStateFlow<Unit?>(null)
    val allowDrivingMode: StateFlow<Boolean> = MutableStateFlow(getAllowDrivingModeUseCase.execute(Unit))
    val showBookHotelLink: StateFlow<Boolean> = MutableStateFlow(getShowBookHotelLinkUseCase.execute(Unit))
    /**
     * Unlike the flows above, these getters re-run their use case on each read rather than caching
     * a value.
     */
    val showBBox get() = getShowBBoxUseCase.execute(Unit)
    val nightMode get() = getNightModeUseCase.execute(Unit)
    val clearOnClose: StateFlow<Boolean> = MutableStateFlow(getClearOnCloseUseCase.execute(Unit))
    val selectedLanguage: StateFlow<AppLanguage> = MutableStateFlow(LocaleConfigService.getAppLanguage())
    /**
     * Holds the language code of each AppLanguage in declaration order and serves as the item list
     * of the language dialog.
     */
    private val allLanguage = AppLanguage.values().map { it.language }.toList()

    init {
        // The three children run concurrently. The first two collect for the lifetime of
        // viewModelScope and so end only when the view model is cleared.
        viewModelScope.launch {
            launch {
                getSettingUseCase.execute(Unit).collect {
                    // Emits a copy of each collected setting rather than the collected instance
                    // itself.
                    setting.asMutable().emit(
                        it.copy()
                    )
                }
            }
            launch {
                getFilterUseCase.execute(Unit).collect {
                    filter.asMutable().emit(it)
                }
            }
            launch {
                // Takes data from the use case result, so whatever it yields, including null,
                // becomes the flow's value.
                userPreferences.asMutable().emit(getUserPreferencesUseCase.execute().data)
            }
        }
    }

    /**
     * Persists the flag exactly as passed; the nightMode getter reads the stored value back.
     */
    fun disableDarkMode(checked: Boolean) {
        viewModelScope.launch {
            saveNightModeUseCase.execute(checked)
        }
    }

    fun openLanguageChoiceDialog() {
        viewModelScope.launch {
            // selectedItem passes the current language code, so the dialog opens with that
            // language marked.
            showDialog(
                DialogConfig.SingleChoiceDialogConfig(
                    titleRes = R.string.change_language,
                    list = allLanguage,
                    selectedItem = selectedLanguage.value.language,
                    onSelect = {
                        viewModelScope.launch {
                            // The dialog is closed first. The new language is then stored and
                            // applied, and only after that does recreateActivity fire, so the
                            // rebuilt screen picks up the new locale.
                            hideDialog(DialogConfig.SingleChoiceDialogConfig())
                            // it is the chosen entry from allLanguage, a language code that is
                            // mapped back to its enum here.
                            val newAppLanguage = AppLanguage.fromLanguage(it)
                            selectedLanguage.asMutable().emit(newAppLanguage)
                            LocaleConfigService.setAppLanguage(newAppLanguage)
                            recreateActivity.asMutable().emit(Unit)
                        }
                        Unit
                    },
                )
            )
        }
    }

    fun saveShowBBox(checked: Boolean) {
        viewModelScope.launch {
            saveShowBBoxUseCase.execute(checked)
        }
    }

    fun showSubscriptionDialog() {
        viewModelScope.launch {
            // isUsa is taken from the setting value current at the moment the dialog opens.
            showDialog(
                DialogConfig.UpgradeDialogConfig(
                    isUsa = setting.value.isUSASelected(),
                    positiveCallBack = { viewModelScope.launch { openSubscription.asMutable().emit(Unit) }; Unit },
                )
            )
        }
    }

    fun updateClearOnClose(allow: Boolean) {
        // Runs on the caller's thread instead of in viewModelScope.
        saveClearOnCloseUseCase.execute(allow)
    }

    fun updateDrivingMode(allow: Boolean) {
        viewModelScope.launch {
            saveAllowDrivingModeUseCase.execute(allow)
        }
    }

    /**
     * This method does not write to the filter flow; that flow changes only through the collector
     * started in init.
     */
    fun updateFilter(filter: Filter) {
        viewModelScope.launch {
            saveFilterUseCase.execute(filter)
        }
    }

    /**
     * A null setting is ignored. Each call starts its own delayed save with no cancellation, so
     * rapid calls each persist in turn after their pause.
     */
    fun updateSetting(setting: Setting?) {
        setting ?: return
        viewModelScope.launch {
            // Short pause before the setting is persisted
            delay(250L)
            insertSettingUseCase.execute(setting)
        }
    }

    fun updateShowBookHotelLink(show: Boolean) {
        viewModelScope.launch {
            saveShowBookHotelLinkUseCase.execute(show)
        }
    }
}
