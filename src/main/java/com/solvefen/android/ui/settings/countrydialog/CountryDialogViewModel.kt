/*
 * Backs a country-picker dialog: it turns the stored Setting into two selectable lists, lets taps
 * toggle entries under group rules, and on save stores the chosen countries and reports insertion
 * progress. The settings flow collected in init feeds both lists and oldSelectedCountryString,
 * which saveChanges compares against to decide whether anything changed. onChangeCountry only
 * rewrites the in-memory lists, and nothing is stored until saveChanges runs. Saving writes the
 * setting, announces the new country string and runs the country insertion, whose progress drives
 * loaderState and, at 100, dismissEvent.
 */
package com.solvefen.android.ui.settings.countrydialog

import androidx.lifecycle.viewModelScope
import com.solvefen.android.domain.model.setting.Setting
import com.solvefen.android.domain.model.setting.SettingCountry
import com.solvefen.android.domain.model.setting.defaultSetting
import com.solvefen.android.domain.model.setting.EUROPE_COUNTIES
import com.solvefen.android.domain.model.setting.NA_COUNTRIES
import com.solvefen.android.domain.model.setting.SA_COUNTRIES
import com.solvefen.android.domain.model.setting.UK_COUNTRIES
import com.solvefen.android.domain.usecase.city.InsertCountriesUseCase
import com.solvefen.android.domain.usecase.setting.GetSettingUseCase
import com.solvefen.android.domain.usecase.setting.InsertSettingUseCase
import com.solvefen.android.essentials.ext.asMutable
import com.solvefen.android.essentials.viewmodel.BaseVm
import com.solvefen.android.translation.R
import com.solvefen.android.ui.map.model.CountryItem
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@HiltViewModel
class CountryDialogViewModel @Inject constructor(
    private val insertSettingUseCase: InsertSettingUseCase,
    private val getSettingUseCase: GetSettingUseCase,
    private val insertCountriesUseCase: InsertCountriesUseCase
) : BaseVm() {

    /**
     * Selected-country string from the latest settings emission. saveChanges compares its newly
     * joined string with this exact text, so the same countries in another order or spacing count
     * as a change.
     */
    private var oldSelectedCountryString = ""

    /**
     * The SharedFlows here are created without replay, so an event emitted while nothing collects
     * is not delivered later. The StateFlows keep their last value for new collectors.
     */
    val dismissEvent: SharedFlow<Unit> = MutableSharedFlow()
    val onChangeCountry: SharedFlow<String> = MutableSharedFlow()
    /**
     * Progress values from the country insertion, forwarded as received. The value 100 also
     * triggers dismissal.
     */
    val loaderState: SharedFlow<Int> = MutableSharedFlow()
    val setting: StateFlow<Setting> = MutableStateFlow(defaultSetting)
    val americaCountries: StateFlow<List<CountryItem>> = MutableStateFlow(emptyList())
    val europeCountries: StateFlow<List<CountryItem>> = MutableStateFlow(emptyList())
    val changeTab: SharedFlow<Int> = MutableSharedFlow()

    init {
        // Runs for the ViewModel's lifetime. Each new Setting rebuilds both lists from scratch, so
        // unsaved toggles made through onChangeCountry are replaced whenever settings emit again.
        viewModelScope.launch {
            getSettingUseCase.execute(Unit)
                .collect { setting ->
                    oldSelectedCountryString = setting.selectedCountry
                    // America list: US, CA and MX first, then a South America header and ten South
                    // American countries. The header is not a CountryDataItem, so onChangeCountry
                    // and saveChanges skip it.
                    val americaCountryList = mutableListOf<CountryItem>().apply {
                        add(CountryItem.CountryDataItem(SettingCountry.US, setting.isUSASelected()))
                        add(
                            CountryItem.CountryDataItem(
                                SettingCountry.CA, setting.isCanadaSelected()
                            )
                        )
                        add(
                            CountryItem.CountryDataItem(
                                SettingCountry.MX, setting.isMexicoSelected()
                            )
                        )
                        add(CountryItem.CountryHeaderItem(R.string.south_america))
                        add(
                            CountryItem.CountryDataItem(
                                SettingCountry.AR, setting.isCountrySelected(SettingCountry.AR)
                            )
                        )
                        add(
                            CountryItem.CountryDataItem(
                                SettingCountry.BO, setting.isCountrySelected(SettingCountry.BO)
                            )
                        )
                        add(
                            CountryItem.CountryDataItem(
                                SettingCountry.BR, setting.isCountrySelected(SettingCountry.BR)
                            )
                        )
                        add(
                            CountryItem.CountryDataItem(
                                SettingCountry.CL, setting.isCountrySelected(SettingCountry.CL)
                            )
                        )
                        add(
                            CountryItem.CountryDataItem(
                                SettingCountry.CO, setting.isCountrySelected(SettingCountry.CO)
                            )
                        )
                        add(
                            CountryItem.CountryDataItem(
                                SettingCountry.EC, setting.isCountrySelected(SettingCountry.EC)
                            )
                        )
                        add(
                            CountryItem.CountryDataItem(
                                SettingCountry.PE, setting.isCountrySelected(SettingCountry.PE)
                            )
                        )
                        add(
                            CountryItem.CountryDataItem(
                                SettingCountry.PY, setting.isCountrySelected(SettingCountry.PY)
                            )
                        )
                        add(
                            CountryItem.CountryDataItem(
                                SettingCountry.UY, setting.isCountrySelected(SettingCountry.UY)
                            )
                        )
                        add(
                            CountryItem.CountryDataItem(
                                SettingCountry.VE, setting.isCountrySelected(SettingCountry.VE)
                            )
                        )
                    }
                    // UK leads the Europe list, followed by each entry of EUROPE_COUNTIES in that
                    // list's order, each preselected from the setting.
                    val europeCountryList = mutableListOf<CountryItem>().apply {
                        this.addAll(listOf(CountryItem.CountryDataItem(SettingCountry.UK, setting.isUkSelected())))
                        this.addAll(EUROPE_COUNTIES.map { country ->
                            CountryItem.CountryDataItem(
                                country, setting.isCountrySelected(country)
                            )
                        }
                        )
                    }
                    // Switch to the second tab when no America country is selected
                    changeTab.asMutable().emit(if (americaCountryList.any { it.selected }) 0 else 1)
                    americaCountries.asMutable().emit(americaCountryList)
                    europeCountries.asMutable().emit(europeCountryList)
                    // Qualified because the lambda parameter named setting shadows the property.
                    this@CountryDialogViewModel.setting.asMutable().emit(setting)
                }
        }
    }


    /**
     * Collects progress for the given comma-separated string. collectLatest cancels handling of a
     * value when the next one arrives while emit is suspended. Dismissal happens only on a value
     * equal to 100, so a stream that never reaches 100 leaves the dialog open.
     */
    private fun updateCities(cities: String) {
        viewModelScope.launch {
            insertCountriesUseCase.execute(cities).collectLatest {
                loaderState.asMutable().emit(it)

                if (it == 100) {
                    dismissEvent.asMutable().emit(Unit)
                }
            }
        }
    }

    /**
     * The caller does not wait for this write, so it interleaves with the insertion started by
     * updateCities.
     */
    private fun updateSettings(setting: Setting) {
        viewModelScope.launch {
            insertSettingUseCase.execute(setting)
        }
    }

    /**
     * Toggles the tapped country, then clears every entry outside each group that the tapped
     * country belongs to, so selections combine only within one group. For example, with US
     * selected, tapping a country that is in SA_COUNTRIES while US is not sets that country true
     * and US false. A country in none of the four groups is toggled alone and clears nothing.
     */
    fun onChangeCountry(item: CountryItem.CountryDataItem) {
        val isWasUkCountry = UK_COUNTRIES.contains(item.country)
        val isWasNaCountry = NA_COUNTRIES.contains(item.country)
        val isWasSaCountry = SA_COUNTRIES.contains(item.country)
        val isWasEuCountry = EUROPE_COUNTIES.contains(item.country)
        // Both lists get the same transformation because a tap in one list can clear entries in
        // the other.
        val newEuropeCountries = europeCountries.value.map {
            if (it is CountryItem.CountryDataItem) {
                var newItem: CountryItem.CountryDataItem = it
                // The toggle comes first. Each clearing check only fires for a group the tapped
                // country is in, so the checks below never undo its own toggle.
                if (item.country == it.country) newItem = newItem.copy(selected = !it.selected)
                if (isWasUkCountry && !UK_COUNTRIES.contains(newItem.country)) newItem =
                    newItem.copy(selected = false)
                if (isWasNaCountry && !NA_COUNTRIES.contains(newItem.country)) newItem =
                    newItem.copy(selected = false)
                if (isWasSaCountry && !SA_COUNTRIES.contains(newItem.country)) newItem =
                    newItem.copy(selected = false)
                if (isWasEuCountry && !EUROPE_COUNTIES.contains(newItem.country)) newItem =
                    newItem.copy(selected = false)
                return@map newItem
            }
            // Header items pass through unchanged.
            return@map it
        }.toMutableList()

        viewModelScope.launch { europeCountries.asMutable().emit(newEuropeCountries) }

        val newAmericaCountries = americaCountries.value.map {
            if (it is CountryItem.CountryDataItem) {
                var newItem: CountryItem.CountryDataItem = it
                if (item.country == it.country) newItem = newItem.copy(selected = !it.selected)
                if (isWasUkCountry && !UK_COUNTRIES.contains(newItem.country)) newItem =
                    newItem.copy(selected = false)
                if (isWasNaCountry && !NA_COUNTRIES.contains(newItem.country)) newItem =
                    newItem.copy(selected = false)
                if (isWasSaCountry && !SA_COUNTRIES.contains(newItem.country)) newItem =
                    newItem.copy(selected = false)
                if (isWasEuCountry && !EUROPE_COUNTIES.contains(newItem.country)) newItem =
                    newItem.copy(selected = false)
                return@map newItem
            }
            return@map it
        }.toMutableList()

        viewModelScope.launch { americaCountries.asMutable().emit(newAmericaCountries) }
    }

    fun saveChanges() {
        // The joined string lists the America entries first, then the Europe entries, separated by
        // ", ". Nothing selected gives an empty string.
        val cities = (americaCountries.value + europeCountries.value).filterIsInstance<CountryItem.CountryDataItem>()
            .filter { it.selected }.joinToString(", ") { it.country.value }

        // An unchanged selection skips all writes and only closes the dialog.
        if (cities != oldSelectedCountryString) {
            // Copies the current setting with only selectedCountry replaced.
            updateSettings(setting.value.copy(selectedCountry = cities))
            viewModelScope.launch { onChangeCountry.asMutable().emit(cities) }
            updateCities(cities)
        } else {
            viewModelScope.launch { dismissEvent.asMutable().emit(Unit) }
        }
    }
}
