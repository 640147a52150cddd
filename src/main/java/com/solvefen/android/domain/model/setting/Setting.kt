/*
 * Holds the app's preferences as a parcelable data class and derives the views the UI reads from
 * them. The country selection is stored as a single string of names separated by ", ". The country
 * checks parse that string on every call through selectedCountriesShortName, which resolves each
 * name to a lowercased SettingCountry name, so all comparisons use lowercase codes. Each option
 * list getter takes a SettingData list defined outside this class and marks the item whose title
 * equals the current enum's value. Nothing is cached: every derived property is recomputed from
 * the mutable constructor properties, so a change to a var shows on the next read.
 */
package com.solvefen.android.domain.model.setting

import android.util.Log
import kotlinx.parcelize.Parcelize
import android.os.Parcelable

@Parcelize
data class Setting(
    val id: Int = 0,
    var showNight: Boolean,
    var avoidHighway: Boolean,
    var readers: SettingReaders,
    var windSpeed: Int,
    var windFormat: SettingWindFormat,
    var windSpeedFormat: SettingWindSpeedFormat,
    var routing: SettingRouting,
    var vehicleType: SettingVehicleType,
    var weatherDisplayLevel: SettingWeatherLevel,
    var updateFromLocation: Boolean,
    var selectedCountry: String = "",
    var timeFormat: SettingTimeFormat,
    var temperatureUnit: SettingTemperatureUnit,
    var distanceUnit: SettingDistanceUnit,
    var mode: SettingMode,
    var speedProgress: Int,
    var sliderValue: Double,
    var firstTime: Boolean,
    var paidUser: Boolean,
    var showDateOnSlider: Boolean,
    var selectedTemperatureTab: SettingTemperatureTab,
    var stopPointTime: SettingStopPointTimeTab,
    var windDirectionMode: SettingWindDirectionMode,
) : Parcelable {

    // <editor-fold desc="Selected Methods">

    fun isShowBookHotel() = vehicleType != SettingVehicleType.TRUCK && vehicleType != SettingVehicleType.RV

    /**
     * Each of these checks tests the parsed code list for one literal, which is lowercased to
     * match the lowercase entries of selectedCountriesShortName, so "US" is compared as "us".
     */
    fun isUSASelected(): Boolean {
        return selectedCountriesShortName.contains("US".lowercase())
    }

    fun isCanadaSelected(): Boolean {
        return selectedCountriesShortName.contains("CA".lowercase())
    }

    fun isMexicoSelected(): Boolean {
        return selectedCountriesShortName.contains("MX".lowercase())
    }

    fun isUkSelected(): Boolean {
        return selectedCountriesShortName.contains("UK".lowercase())
    }

    fun isArgentinaSelected(): Boolean {
        return selectedCountriesShortName.contains("AR".lowercase())
    }

    fun isBoliviaSelected(): Boolean {
        return selectedCountriesShortName.contains("BO".lowercase())
    }

    fun isBrazilSelected(): Boolean {
        return selectedCountriesShortName.contains("BR".lowercase())
    }

    fun isChileSelected(): Boolean {
        return selectedCountriesShortName.contains("CL".lowercase())
    }

    fun isColombiaSelected(): Boolean {
        return selectedCountriesShortName.contains("CO".lowercase())
    }

    fun isParaguaySelected(): Boolean {
        return selectedCountriesShortName.contains("PY".lowercase())
    }

    fun isPeruSelected(): Boolean {
        return selectedCountriesShortName.contains("PE".lowercase())
    }

    fun isUruguaySelected(): Boolean {
        return selectedCountriesShortName.contains("UY".lowercase())
    }

    fun isVenezuelaSelected(): Boolean {
        return selectedCountriesShortName.contains("VE".lowercase())
    }

    fun isOtherCountrySelected(): Boolean {
        // Unlike the other checks, empty entries from unresolved names are filtered out first, so
        // an empty or unrecognised selection gives false here. The local copy shadows the
        // property, and remove drops only the first occurrence of each code.
        val selectedCountriesShortName = selectedCountriesShortName.filter { it.isNotEmpty() }.toMutableList()

        if (selectedCountriesShortName.contains("US".lowercase())) {
            selectedCountriesShortName.remove("US".lowercase())
        }

        if (selectedCountriesShortName.contains("CA".lowercase())) {
            selectedCountriesShortName.remove("CA".lowercase())
        }

        Log.d("TAG", "isOtherCountrySelected: $selectedCountriesShortName")

        // True when any resolved code other than us and ca remains; for example, codes [us, mx]
        // give true and [us, ca] give false.
        return selectedCountriesShortName.isNotEmpty()
    }

    /**
     * This only tests that four codes are absent, so it is also true when nothing in
     * selectedCountry resolves to a country.
     */
    fun isOnlySouthAmericaSelected(): Boolean {
        return !isUkSelected() && !isUSASelected()
                && !isCanadaSelected() && !isMexicoSelected()
    }

    /**
     * The enum's name is lowercased the same way selectedCountriesShortName lowercases resolved
     * names, so the two forms match.
     */
    fun isCountrySelected(countryShortName: SettingCountry): Boolean {
        return selectedCountriesShortName.contains(countryShortName.name.lowercase())
    }

    /**
     * True when every selected entry appears in the given list, which is a subset test: removeAll
     * drops all occurrences of the given codes, and the method checks whether anything is left.
     * For example, codes [us, ca] checked against a list holding only US leave [ca], so the result
     * is false. A list wider than the selection still gives true.
     */
    fun onlyCountrySelected(listOf: List<SettingCountry>): Boolean {
        val shortNameCountries = listOf.map { it.name.lowercase() }
        val selectedCountriesShortNameMutableList = selectedCountriesShortName.toMutableList()
        selectedCountriesShortNameMutableList.removeAll(shortNameCountries)
        return selectedCountriesShortNameMutableList.isEmpty()
    }


    /**
     * The same subset test as onlyCountrySelected, with US_COUNTRIES as the allowed list.
     */
    fun onlyAmericanCountriesSelected(): Boolean {
        val usaContriesShortName = US_COUNTRIES.map { it.name.lowercase() }
        val selectedCountriesShortNameMutableList = selectedCountriesShortName.toMutableList()
        selectedCountriesShortNameMutableList.removeAll(usaContriesShortName)
        return selectedCountriesShortNameMutableList.isEmpty()
    }

    // </editor-fold>

    // <editor-fold desc="Getter Methods">
    // Date format pattern for the selected time format
    val dateFormat: String
        get() = if (timeFormat == SettingTimeFormat.HOURS12) "h:mm a  EEE" else "HH:mm  EEE"

    // Provides a list of all readers, marking the selected one
    val readerList: List<SettingData>
        get() {
            // Every option getter below follows this pattern. The selected value is read once, and
            // isSelected is written on each element of the source list itself, so the mapped list
            // holds those same objects rather than copies. If no title equals the value, every
            // flag ends up false.
            val selectedValue = readers.value
            return listReaders.map { reader ->
                reader.isSelected = reader.title == selectedValue
                reader
            }
        }

    // Get list of selected countries
    val selectedCountries: List<String>
        get() = selectedCountry.split(", ")

    /**
     * Unlike selectedCountriesShortName, names that SettingCountry.from cannot resolve are dropped
     * here, so an empty selectedCountry gives an empty list.
     */
    val selectedCountriesEnum: List<SettingCountry>
        get() = selectedCountry.split(", ").mapNotNull { SettingCountry.from(it) }

    /**
     * Names that SettingCountry.from does not resolve become an empty entry instead of being
     * dropped. An empty selectedCountry therefore still gives one entry, and that entry counts as
     * a selection in onlyCountrySelected and onlyAmericanCountriesSelected.
     */
    val selectedCountriesShortName: List<String>
        get() = selectedCountry.split(", ").map {
            // The split expects exactly ", " as the separator, so "A,B" without a space reaches
            // from as one name.
            val contry = SettingCountry.from(it)
            contry?.name ?: ""
        }.map { it.lowercase() }

    // Converts the speed progress value to a double (e.g., 0.50 for 50%)
    val speed: Double
        get() = speedProgress / 100.0

    val stopPointTimeTab: List<SettingData>
        get() {
            return listOfStopPointTabFormat.map {
                // stopPointTime.value is read inside the lambda for each item rather than once
                // beforehand; the outcome is the same, because nothing changes it during the map.
                it.isSelected = it.title == stopPointTime.value
                it
            }
        }

    val windDirectionTab: List<SettingData>
        get() {
            return listOfWindDirection.map {
                // As above, windDirectionMode.value is compared against each item's title while
                // the list is mapped.
                it.isSelected = it.title == windDirectionMode.value
                it
            }
        }

    val distanceUnitList: List<SettingData>
        get() {
            val selectedValue = distanceUnit.value
            return listDistanceUnit.map {
                it.isSelected = it.title == selectedValue
                it
            }
        }

    val modeList: List<SettingData>
        get() {
            val selectedValue = mode.value
            return listModes.map {
                it.isSelected = it.title == selectedValue
                it
            }
        }

    val routingList: List<SettingData>
        get() {
            val selectedValue = routing.value
            return listRouting.map {
                it.isSelected = it.title == selectedValue
                it
            }
        }

    val temperatureUnitList: List<SettingData>
        get() {
            val selectedValue = temperatureUnit.value
            return listTemperatureUnit.map {
                it.isSelected = it.title == selectedValue
                it
            }
        }

    val timeFormatList: List<SettingData>
        get() {
            val selectedValue = timeFormat.value
            return listTimeFormat.map {
                it.isSelected = it.title == selectedValue
                it
            }
        }

    val vehicleTypeList: List<SettingData>
        get() {
            val selectedValue = vehicleType.value
            return listVehicleType.map {
                it.isSelected = it.title == selectedValue
                it
            }
        }

    val weatherDisplayLevelList: List<SettingData>
        get() {
            val selectedValue = weatherDisplayLevel.value
            return listWeatherLevel.map {
                it.isSelected = it.title == selectedValue
                it
            }
        }

    val windFormatList: List<SettingData>
        get() {
            val selectedValue = windFormat.value
            return listWindFormat.map {
                it.isSelected = it.title == selectedValue
                it
            }
        }

    val windSpeedFormatList: List<SettingData>
        get() {
            val selectedValue = windSpeedFormat.value
            return listWindSpeedFormat.map {
                it.isSelected = it.title == selectedValue
                it
            }
        }

    fun getTemperatureTabs(
        paidUser: Boolean,
        containsWindChill: Boolean,
    ): List<SettingData> {
        // Motorcycles get their own tab list; every other vehicle type, including TRUCK and RV,
        // uses listTemperatureForAll.
        val tempTabsBasedOnVehicle = if (vehicleType == SettingVehicleType.MOTORCYCLE) {
            listTemperatureForMotorCycle
        } else {
            listTemperatureForAll
        }

        // Marks the selected tab in place on the shared list
        tempTabsBasedOnVehicle.forEachIndexed { index, _ ->
            tempTabsBasedOnVehicle.getOrNull(index)?.isSelected =
                tempTabsBasedOnVehicle.getOrNull(index)?.title == selectedTemperatureTab.value
        }

        // Returns the list obtained above itself, with its flags set in place, instead of a mapped
        // list as the other getters return.
        return tempTabsBasedOnVehicle
    }

    // </editor-fold>
}
