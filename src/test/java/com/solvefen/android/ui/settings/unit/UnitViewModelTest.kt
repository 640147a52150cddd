/*
 * Tests UnitViewModel against two in-memory repositories built on MutableStateFlow, so each write
 * shows at once through flow.value and through the flows the view model reads. The view model is
 * built once per test instance, and the main looper is idled right away so its start-up work
 * finishes before any update. updateSetting is checked for a unit change, where the stored
 * thresholds are rewritten, and for a change elsewhere, where filters are never saved.
 */
package com.solvefen.android.ui.settings.unit

import android.app.Application
import android.os.Looper
import com.solvefen.android.domain.model.filter.Filter
import com.solvefen.android.domain.model.setting.Setting
import com.solvefen.android.domain.model.setting.SettingTemperatureUnit
import com.solvefen.android.domain.model.setting.defaultFilter
import com.solvefen.android.domain.model.setting.defaultSetting
import com.solvefen.android.domain.repository.FilterRepository
import com.solvefen.android.domain.repository.SettingRepository
import com.solvefen.android.domain.usecase.direction.GetFilterUseCase
import com.solvefen.android.domain.usecase.direction.SaveFilterUseCase
import com.solvefen.android.domain.usecase.setting.GetSettingUseCase
import com.solvefen.android.domain.usecase.setting.InsertSettingUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Units screen: a temperature unit change converts the stored weather thresholds. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UnitViewModelTest {
    private val settings = object : SettingRepository {
        // Starts in Celsius so the test has a unit change to make.
        val flow = MutableStateFlow(defaultSetting.copy(temperatureUnit = SettingTemperatureUnit.C))
        override suspend fun getSetting() = flow.value
        override suspend fun getSettingFlow(): Flow<Setting> = flow
        override suspend fun insertSetting(query: Setting) { flow.value = query }
    }
    private val filters = object : FilterRepository {
        // 0 and 100 are the freezing and boiling points of water, so F = C × 9/5 + 32 gives easy
        // values to check: 0 becomes 32 and 100 becomes 212.
        val flow = MutableStateFlow(defaultFilter.copy(tempBelowValue = "0", tempAboveValue = "100"))
        // Counts insertFilter calls, so a test can prove no filter write happened.
        var saves = 0
        override suspend fun getFilter() = flow.value
        override fun getFilterFlow(): Flow<Filter> = flow
        override suspend fun insertFilter(query: Filter) { saves++; flow.value = query }
    }
    private val vm = UnitViewModel(
        InsertSettingUseCase(settings), GetSettingUseCase(settings), GetFilterUseCase(filters), SaveFilterUseCase(filters)
    ).also { shadowOf(Looper.getMainLooper()).idle() }

    @Test
    fun celsiusToFahrenheitConvertsThresholdsAndSavesTheSetting() {
        vm.updateSetting(settings.flow.value.copy(temperatureUnit = SettingTemperatureUnit.F))
        // Lets the update's main-looper work finish before the asserts.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("32", filters.flow.value.tempBelowValue)
        assertEquals("212", filters.flow.value.tempAboveValue)
        assertEquals(SettingTemperatureUnit.F, settings.flow.value.temperatureUnit)
    }

    @Test
    fun sameUnitLeavesThresholdsAlone() {
        vm.updateSetting(settings.flow.value.copy(showNight = true))
        shadowOf(Looper.getMainLooper()).idle()
        // Zero saves shows the thresholds were neither converted nor rewritten when the unit
        // stayed the same, yet the setting change is still stored.
        assertEquals(0, filters.saves)
        assertEquals("0", filters.flow.value.tempBelowValue)
        assertEquals(true, settings.flow.value.showNight)
    }
}
