/*
 * Runs the settings screen: it copies view-model state into switches, tab bars and text fields,
 * and sends each user change back as a copy of the current Setting. setUpViews attaches the
 * listeners and hides the driving-mode controls. observeData collects the view-model flows while
 * the view is at least STARTED. It passes dialog events to the activity-scoped dialog view model
 * and reacts to one-shot signals by navigating or recreating the activity. bindDataInitial redraws
 * the controls from a Setting; it is also reused to undo a change that a non-paid user makes to a
 * paid-only option.
 */
package com.solvefen.android.ui.settings.setting

import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.appcompat.app.AppCompatDelegate
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.solvefen.android.dialogs.DialogSharedViewModel
import com.solvefen.android.domain.model.setting.Setting
import com.solvefen.android.domain.model.setting.SettingData
import com.solvefen.android.domain.model.setting.getReaderEnum
import com.solvefen.android.domain.model.setting.getRoutingEnum
import com.solvefen.android.domain.model.setting.getStopPointTimeEnum
import com.solvefen.android.domain.model.setting.getWeatherLevel
import com.solvefen.android.domain.model.setting.getWindFormatEnum
import com.solvefen.android.essentials.ext.asMutable
import com.solvefen.android.essentials.ext.hideKeyboard
import com.solvefen.android.essentials.ext.setSafeOnClickListener
import com.solvefen.android.essentials.navigation.safeNavigate
import com.solvefen.android.essentials.ui.ViewBindingActivity
import com.solvefen.android.essentials.utils.OnItemClickListener
import com.solvefen.presentation.databinding.FragmentSettingBinding
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class SettingFragment : Hilt_SettingFragment<FragmentSettingBinding, SettingViewModel>() {

    /**
     * Obtained from the activity, not this fragment, so the same instance is shared with other
     * fragments of the activity and outlives this screen.
     */
    val dialogViewModel: DialogSharedViewModel by activityViewModels()

    override fun getViewBinding(): FragmentSettingBinding {
        return FragmentSettingBinding.inflate(layoutInflater)
    }

    override fun getViewModelClass(): Class<SettingViewModel> {
        return SettingViewModel::class.java
    }

    override fun setUpViews() {
        super.setUpViews()
        onClickListener()
        // The driving-mode switch and its label are hidden however allowDrivingMode is set,
        // although the collector below still updates the hidden switch's checked state.
        binding.enableDrivingModeText.visibility = View.GONE
        binding.enableDrivingMode.visibility = View.GONE
    }

    override fun observeData() {
        super.observeData()
        // repeatOnLifecycle cancels these collectors when the view falls below STARTED and starts
        // them again on return. Each flow needs its own launch because collect suspends until its
        // flow completes, so sequential collects would stop at the first one.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.dialogConfigEvent.collect {
                        dialogViewModel.showDialog(it)
                    }
                }
                launch {
                    viewModel.dialogDismissEvent.collect {
                        dialogViewModel.hideDialog(it)
                    }
                }
                launch {
                    // Every emission rebinds all controls, so each updateSetting call that changes
                    // setting redraws the whole screen, tab bars included.
                    viewModel.setting.collect { setting ->
                        bindDataInitial(setting)
                    }
                }
                launch {
                    viewModel.recreateActivity.collect {
                        activity?.recreate()
                    }
                }
                launch {
                    // A null preferences value changes nothing, so the hotel row keeps its layout
                    // visibility until preferences arrive.
                    viewModel.userPreferences.collect {
                        it?.let { userPreferences ->
                            binding.tvBookHotel.visibility =
                                if (userPreferences.paidUser) View.VISIBLE else View.GONE
                            binding.bookHotel.visibility =
                                if (userPreferences.paidUser) View.VISIBLE else View.GONE
                        }
                    }
                }
                launch {
                    viewModel.openSubscription.collect {
                        // A non-null value is treated as a navigation request. Emitting null after
                        // navigating clears it, so a latest value replayed when collection
                        // restarts does not open the subscription screen a second time.
                        if (it != null) {
                            findNavController().safeNavigate(
                                SettingFragmentDirections.actionSettingFragmentToSubscriptionFragment()
                            )
                            viewModel.openSubscription.asMutable().emit(null)
                        }
                    }
                }
                launch {
                    viewModel.allowDrivingMode.collect {
                        binding.enableDrivingMode.isChecked = it
                    }
                }
                launch {
                    viewModel.showBookHotelLink.collect {
                        binding.bookHotel.isChecked = it
                    }
                }
                launch {
                    viewModel.clearOnClose.collect {
                        binding.clearOnClose.isChecked = it
                    }
                }
                launch {
                    // Language text is set here and again in bindDataInitial, so it also refreshes
                    // when only the language changes.
                    viewModel.selectedLanguage.collect {
                        binding.language.text = it.language
                    }
                }
            }
        }
    }

    /**
     * Sets the controls from the given Setting; night mode, bounding box and language are read
     * from the view model instead. The wind-speed setText replaces any text typed but not yet
     * confirmed with Done.
     */
    fun bindDataInitial(setting: Setting) {
        binding.readersTabbar.setData(setting.readerList)
        binding.windFormatTabbar.setData(setting.windFormatList)
        binding.routingTabbar.setData(setting.routingList)
        binding.weatherDisplayLevelTabbar.setData(setting.weatherDisplayLevelList)
        binding.showNight.isChecked = setting.showNight
        binding.avoidHighway.isChecked = setting.avoidHighway
        binding.updateFromLocation.isChecked = setting.updateFromLocation
        binding.showDate.isChecked = setting.showDateOnSlider
        // For example, a stored windSpeed of 25 appears as the text "25".
        binding.windSpeedEditView.setText(setting.windSpeed.toString())
        binding.vehicleTypeView.setText(setting.vehicleType.value)
        binding.stopSettingTabBar.setData(setting.stopPointTimeTab)
        binding.disableDarkMode.isChecked = viewModel.nightMode
        binding.enableBBox.isChecked = viewModel.showBBox
        binding.language.text = viewModel.selectedLanguage.value.language
    }

    private fun onClickListener() {
        binding.language.setSafeOnClickListener {
            viewModel.openLanguageChoiceDialog()
        }
        binding.tvAdvancedSetting.setSafeOnClickListener {
            findNavController().safeNavigate(SettingFragmentDirections.actionSettingFragmentToAdvanceSettingFragment())
        }
        binding.back.setOnClickListener {
            findNavController().navigateUp()
        }
        binding.vehicleTypeView.setOnClickListener {
            // Passes the whole current Setting snapshot along with the flag true, not just the
            // vehicle type.
            findNavController().safeNavigate(
                SettingFragmentDirections.actionSettingFragmentToVehicleDialog(
                    viewModel.setting.value,
                    true
                )
            )
        }
        binding.readersTabbar.setOnTabClickListener(object : OnItemClickListener<SettingData> {
            override fun onItemClick(item: SettingData) {
                // The tab's title is the only value passed back. getReaderEnum turns it into the
                // stored value, and copy keeps every other field of the current Setting unchanged.
                viewModel.updateSetting(
                    viewModel.setting.value.copy(
                        readers = getReaderEnum(item.title)
                    )
                )
            }
        })
        binding.windFormatTabbar.setOnTabClickListener(object : OnItemClickListener<SettingData> {
            override fun onItemClick(item: SettingData) {
                // Same pattern as the readers tab bar: the title is mapped by getWindFormatEnum
                // and copied into the current Setting.
                viewModel.updateSetting(
                    viewModel.setting.value.copy(
                        windFormat = getWindFormatEnum(item.title)
                    )
                )
            }
        })
        binding.routingTabbar.setOnTabClickListener(object : OnItemClickListener<SettingData> {
            override fun onItemClick(item: SettingData) {
                // Only paid users may change this; otherwise the tabs are reset and the subscription dialog is shown
                if (viewModel.userPreferences.value?.paidUser == true) {
                    viewModel.updateSetting(
                        viewModel.setting.value.copy(
                            routing = getRoutingEnum(item.title)
                        )
                    )
                } else {
                    // Redrawing from the unchanged Setting moves the highlighted routing tab back
                    // to the saved one.
                    bindDataInitial(viewModel.setting.value)
                    viewModel.showSubscriptionDialog()
                }
            }
        })
        binding.stopSettingTabBar.setOnTabClickListener(object : OnItemClickListener<SettingData> {
            override fun onItemClick(item: SettingData) {
                // The stop-time tab title is mapped by getStopPointTimeEnum; as with the readers
                // tabs, the remaining fields come from the current Setting.
                viewModel.updateSetting(
                    viewModel.setting.value.copy(
                        stopPointTime = getStopPointTimeEnum(item.title)
                    )
                )
            }
        })
        binding.weatherDisplayLevelTabbar.setOnTabClickListener(object :
            OnItemClickListener<SettingData> {
            override fun onItemClick(item: SettingData) {
                // The weather-level tab title is mapped by getWeatherLevel and stored the same
                // way.
                viewModel.updateSetting(
                    viewModel.setting.value.copy(
                        weatherDisplayLevel = getWeatherLevel(item.title)
                    )
                )
            }
        })

        binding.showNight.setOnClickListener {
            // The switch has already toggled by the time the click fires. For a user who is not
            // paid, or whose preferences are still null, bindDataInitial sets isChecked back to
            // setting.showNight.
            if (viewModel.userPreferences.value?.paidUser == true) {
                viewModel.updateSetting(
                    viewModel.setting.value.copy(
                        showNight = binding.showNight.isChecked
                    )
                )
            } else {
                bindDataInitial(viewModel.setting.value)
                viewModel.showSubscriptionDialog()
            }
        }
        binding.avoidHighway.setOnClickListener {
            // isChecked already holds the new state here, so the value the user just chose is what
            // gets saved.
            viewModel.updateSetting(
                viewModel.setting.value.copy(
                    avoidHighway = binding.avoidHighway.isChecked
                )
            )
        }
        binding.updateFromLocation.setOnClickListener {
            viewModel.updateSetting(
                viewModel.setting.value.copy(
                    updateFromLocation = binding.updateFromLocation.isChecked
                )
            )
        }
        binding.showDate.setOnClickListener {
            viewModel.updateSetting(
                viewModel.setting.value.copy(
                    showDateOnSlider = binding.showDate.isChecked,
                )
            )
        }

        // Driving mode, clear-on-close, book-hotel and bounding-box are each saved through their
        // own view-model method rather than through a copy of Setting.
        binding.enableDrivingMode.setSafeOnClickListener {
            viewModel.updateDrivingMode(binding.enableDrivingMode.isChecked)
        }

        binding.clearOnClose.setSafeOnClickListener {
            viewModel.updateClearOnClose(binding.clearOnClose.isChecked)
        }

        binding.bookHotel.setSafeOnClickListener {
            viewModel.updateShowBookHotelLink(binding.bookHotel.isChecked)
        }

        binding.enableBBox.setSafeOnClickListener {
            viewModel.saveShowBBox(binding.enableBBox.isChecked)
        }

        binding.disableDarkMode.setSafeOnClickListener {
            // The choice is saved first. Then both the process-wide default and this activity's
            // local mode are set: checked forces MODE_NIGHT_NO (always light), unchecked returns
            // to MODE_NIGHT_FOLLOW_SYSTEM.
            viewModel.disableDarkMode(binding.disableDarkMode.isChecked)
            if (binding.disableDarkMode.isChecked) {
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
                (activity as ViewBindingActivity<*>).delegate.localNightMode =
                    AppCompatDelegate.MODE_NIGHT_NO
            } else {
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
                (activity as ViewBindingActivity<*>).delegate.localNightMode =
                    AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
            }
            // Recreating rebuilds the screen under the new mode; bindDataInitial then restores the
            // switch from viewModel.nightMode.
            activity?.recreate()
        }

        // Only the Done action is handled; returning false for any other action lets the default
        // editor behavior continue.
        binding.windSpeedEditView.setOnEditorActionListener { v, actionId, event ->
            return@setOnEditorActionListener if (actionId == EditorInfo.IME_ACTION_DONE) {
                hideKeyboard()
                // toIntOrNull gives 30 for "30" but null for "", "12.5" or a number beyond Int
                // range. On null nothing is saved, and the typed text stays until the next setting
                // emission overwrites it.
                val windSpeed = binding.windSpeedEditView.text.toString().toIntOrNull()
                if (windSpeed != null) {
                    viewModel.updateSetting(
                        viewModel.setting.value.copy(
                            windSpeed = windSpeed
                        )
                    )
                }
                // Returning true consumes the Done action, so the default IME handling is skipped.
                true
            } else {
                false
            }
        }
    }
}
