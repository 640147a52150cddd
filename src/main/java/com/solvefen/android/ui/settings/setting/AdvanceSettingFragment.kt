/*
 * Shows the advanced setting controls and writes each user change back to SettingViewModel.
 * Listeners are wired once in setUpViews. Each listener takes the current viewModel.setting.value
 * or viewModel.filter.value, replaces one field and passes the copy to updateSetting or
 * updateFilter. observeData collects the setting and filter flows while the view is at least
 * STARTED and rebinds the controls from each emission, so the screen follows the view model's
 * state. Dialog show and dismiss events are forwarded to a DialogSharedViewModel.
 */
package com.solvefen.android.ui.settings.setting

import com.solvefen.android.essentials.ui.BaseFragment
import android.view.inputmethod.EditorInfo
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.solvefen.android.dialogs.DialogSharedViewModel
import com.solvefen.android.domain.model.setting.Setting
import com.solvefen.android.domain.model.setting.SettingData
import com.solvefen.android.domain.model.setting.getStopPointTimeEnum
import com.solvefen.android.domain.model.setting.getWeatherLevel
import com.solvefen.android.domain.model.setting.getWindDirectionEnum
import com.solvefen.android.essentials.ext.hideKeyboard
import com.solvefen.android.essentials.ext.setSafeOnClickListener
import com.solvefen.android.essentials.utils.OnItemClickListener
import com.solvefen.presentation.databinding.FragmentAdvanceSettingBinding
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint(BaseFragment::class)
class AdvanceSettingFragment : Hilt_AdvanceSettingFragment() {

    /**
     * Obtained through activityViewModels, so the instance belongs to the host activity rather
     * than to this fragment.
     */
    private val dialogViewModel by activityViewModels<DialogSharedViewModel>()

    /**
     * Runs on every emission of the setting flow, not only the first, so each saved change
     * rewrites all five controls.
     */
    private fun bindDataInitial(setting: Setting) {
        binding.weatherDisplayLevelTabbar.setData(setting.weatherDisplayLevelList)
        binding.updateFromLocation.isChecked = setting.updateFromLocation
        // Replaces any text the user has typed but not yet confirmed with Done whenever the
        // setting flow emits again.
        binding.windSpeedEditView.setText(setting.windSpeed.toString())
        binding.stopSettingTabBar.setData(setting.stopPointTimeTab)
        binding.windDirectionTabBar.setData(setting.windDirectionTab)
    }

    private fun onClickListener() {
        binding.back.setOnClickListener {
            findNavController().navigateUp()
        }

        binding.stopSettingTabBar.setOnTabClickListener(object : OnItemClickListener<SettingData> {
            override fun onItemClick(item: SettingData) {
                // Reads the value current at click time and changes only stopPointTime, mapping
                // the tab title through getStopPointTimeEnum.
                viewModel.updateSetting(
                    viewModel.setting.value.copy(
                        stopPointTime = getStopPointTimeEnum(item.title)
                    )
                )
            }
        })

        binding.weatherDisplayLevelTabbar.setOnTabClickListener(object : OnItemClickListener<SettingData> {
            override fun onItemClick(item: SettingData) {
                // Same pattern as the stop-time tabs, but the title goes through getWeatherLevel.
                viewModel.updateSetting(
                    viewModel.setting.value.copy(
                        weatherDisplayLevel = getWeatherLevel(item.title)
                    )
                )
            }
        })

        // Handles only the IME Done action. Any other action returns false so the default handling
        // still runs.
        binding.windSpeedEditView.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                hideKeyboard()
                // Skip the update when the field holds no valid number
                binding.windSpeedEditView.text.toString().toIntOrNull()?.let { windSpeed ->
                    viewModel.updateSetting(
                        viewModel.setting.value.copy(
                            windSpeed = windSpeed
                        )
                    )
                }
                // Returns true even when the text is not a number. For example, "12" saves 12,
                // while "" or "abc" consumes the action, hides the keyboard and leaves the stored
                // wind speed unchanged.
                true
            } else false
        }

        binding.windDirectionTabBar.setOnTabClickListener(object : OnItemClickListener<SettingData> {
            override fun onItemClick(item: SettingData) {
                viewModel.updateSetting(
                    viewModel.setting.value.copy(
                        windDirectionMode = getWindDirectionEnum(item.title)
                    )
                )
            }
        })

        // Sends whatever isChecked reports inside the click handler, replacing only
        // updateFromLocation.
        binding.updateFromLocation.setOnClickListener {
            viewModel.updateSetting(
                viewModel.setting.value.copy(
                    updateFromLocation = binding.updateFromLocation.isChecked
                )
            )
        }

        // Goes to the filter flow through updateFilter, not to the setting. Its checked state is
        // restored by the filter collector in observeData.
        binding.enableCluster.setSafeOnClickListener {
            viewModel.updateFilter(
                viewModel.filter.value.copy(
                    enableCluster = binding.enableCluster.isChecked
                )
            )
        }
    }

    override fun setUpViews() {
        super.setUpViews()

        onClickListener()
    }

    override fun observeData() {
        super.observeData()

        // repeatOnLifecycle cancels all four collectors when the view drops below STARTED and
        // relaunches them when it returns. The state flows then re-emit, and the controls rebind.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    // To show the dialog
                    viewModel.dialogConfigEvent.collect { config ->
                        dialogViewModel.showDialog(config)
                    }
                }

                launch {
                    // To hide the dialog
                    viewModel.dialogDismissEvent.collect { config ->
                        dialogViewModel.hideDialog(config)
                    }
                }

                launch {
                    viewModel.setting.collect {
                        bindDataInitial(it)
                    }
                }

                launch {
                    viewModel.filter.collect {
                        binding.enableCluster.isChecked = it.enableCluster
                    }
                }
            }
        }
    }

    override fun getViewBinding(): FragmentAdvanceSettingBinding =
        FragmentAdvanceSettingBinding.inflate(layoutInflater)

    override fun getViewModelClass(): Class<SettingViewModel> =
        SettingViewModel::class.java
}
