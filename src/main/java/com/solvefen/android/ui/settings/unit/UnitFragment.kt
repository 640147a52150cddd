/*
 * Shows four unit and format choices in tab bars and saves the user's pick through the view model.
 * Data moves one way: observeData collects viewModel.setting and rebinds every tab bar on each
 * emission. Each tab click builds a copy of the current setting with one field changed and passes
 * it to updateSetting. The click handlers read setting.value directly and use it without a null
 * check.
 */
package com.solvefen.android.ui.settings.unit

import com.solvefen.android.essentials.ui.BaseFragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController

import com.solvefen.android.domain.model.setting.Setting
import com.solvefen.android.domain.model.setting.SettingData
import com.solvefen.android.domain.model.setting.getDistanceUnit
import com.solvefen.android.domain.model.setting.getTemperatureUnit
import com.solvefen.android.domain.model.setting.getTimeFormat
import com.solvefen.android.domain.model.setting.getWindSpeedFormatEnum
import com.solvefen.android.essentials.utils.OnItemClickListener
import com.solvefen.presentation.databinding.FragmentUnitBinding

import dagger.hilt.android.AndroidEntryPoint

import kotlinx.coroutines.launch

@AndroidEntryPoint(BaseFragment::class)
class UnitFragment : Hilt_UnitFragment() {

    /**
     * Each tab bar takes its list from the setting itself, so any new setting emitted by the flow
     * redraws all four bars.
     */
    private fun bindData(settingData: Setting) {
        with(binding) {
            timeFormatTabbar.setData(settingData.timeFormatList)
            windFormatTabbar.setData(settingData.windSpeedFormatList)
            temperatureUnitTabbar.setData(settingData.temperatureUnitList)
            distanceUnitTabbar.setData(settingData.distanceUnitList)
        }
    }

    private fun setListener() {
        with(binding) {
            back.setOnClickListener { findNavController().navigateUp() }
            timeFormatTabbar.setOnTabClickListener(object : OnItemClickListener<SettingData>{
                override fun onItemClick(t: SettingData) {
                    // The tab's title is mapped to the stored value by getTimeFormat; only
                    // timeFormat changes, and every other field is carried over from the current
                    // setting.
                    viewModel.updateSetting(viewModel.setting.value.copy(id = viewModel.setting.value.id, timeFormat = getTimeFormat(t.title)))
                }

            })

            windFormatTabbar.setOnTabClickListener(object : OnItemClickListener<SettingData>{
                override fun onItemClick(t: SettingData) {
                    viewModel.updateSetting(viewModel.setting.value.copy(id = viewModel.setting.value.id, windSpeedFormat = getWindSpeedFormatEnum(t.title)))
                }

            })

            temperatureUnitTabbar.setOnTabClickListener(object : OnItemClickListener<SettingData>{
                override fun onItemClick(t: SettingData) {
                    viewModel.updateSetting(viewModel.setting.value.copy(id = viewModel.setting.value.id, temperatureUnit = getTemperatureUnit(t.title)))
                }

            })

            distanceUnitTabbar.setOnTabClickListener(object : OnItemClickListener<SettingData>{
                override fun onItemClick(t: SettingData) {
                    viewModel.updateSetting(viewModel.setting.value.copy(id = viewModel.setting.value.id, distanceUnit = getDistanceUnit(t.title)))
                }

            })
        }
    }

    override fun observeData() {
        super.observeData()
        // Scoped to the view lifecycle, so the collector does not outlive the fragment's view.
        viewLifecycleOwner.lifecycleScope.launch {
            launch {
                viewModel.setting.collect {
                    bindData(it)
                }
            }
        }
    }

    override fun setUpViews() {
        super.setUpViews()
        // Listeners read the setting when a tab is clicked rather than capturing it here, so each
        // click starts from the latest value.
        setListener()
    }

    override fun getViewBinding(): FragmentUnitBinding {
        return FragmentUnitBinding.inflate(layoutInflater)
    }

    override fun getViewModelClass(): Class<UnitViewModel> {
        return UnitViewModel::class.java
    }
}
