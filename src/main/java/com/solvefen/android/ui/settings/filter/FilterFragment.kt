/*
 * Edits a saved Filter on a settings screen. It asks the view model for the filter, writes its
 * flags and values into switches and text fields, and sends each change back. Switch changes are
 * sent one at a time, while the three text values are sent only when Done is tapped, just before
 * submitData. The screen closes once insertSuccess emits true. The weather and heavy-precipitation
 * switches cannot both stay on.
 */
package com.solvefen.android.ui.settings.filter

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.solvefen.android.domain.model.filter.Filter
import com.solvefen.android.domain.model.setting.SettingData
import com.solvefen.android.essentials.utils.OnItemClickListener
import com.solvefen.presentation.databinding.FragmentThresholdsBinding
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class FilterFragment : Hilt_FilterFragment<FragmentThresholdsBinding, FilterViewModel>() {

    override fun getViewBinding(): FragmentThresholdsBinding {
        return FragmentThresholdsBinding.inflate(layoutInflater)
    }

    override fun getViewModelClass(): Class<FilterViewModel> {
        return FilterViewModel::class.java
    }

    override fun observeData() {
        super.observeData()

        binding.back.setOnClickListener {
            dismiss()
        }

        // The text fields reach the view model only here, and all three are sent before submitData
        // is called.
        binding.buttonDone.setOnClickListener {
            viewModel.windSpeedAboveValueChange(
                binding.windSpeedEditTxt.text.toString()
            )
            viewModel.tempBelowValueChange(
                binding.tempBelowEditTxt.text.toString()
            )
            viewModel.tempAboveValueChange(
                binding.tempAboveEditTxt.text.toString()
            )
            viewModel.submitData()
        }

        // If heavy precipitation is already on, it is switched off. That fires its own listener
        // with false, which only records false, so the two listeners do not keep calling each
        // other.
        binding.weatherSwitch.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked && viewModel.checkHeavyPre()) binding.heavyPrecipitationSwitch.isChecked =
                false
            viewModel.weatherSwitchChange(isChecked)
        }

        // This mirrors the weather listener: turning heavy precipitation on clears the weather
        // switch, and that switch's listener then records false.
        binding.heavyPrecipitationSwitch.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked && viewModel.checkWeather()) binding.weatherSwitch.isChecked = false
            viewModel.heavyPrecipitationChange(isChecked)
        }

        binding.windSpeedSwitch.setOnCheckedChangeListener { _, isChecked ->
            viewModel.windSpeedChange(isChecked)
        }

        binding.tempBelowSwitch.setOnCheckedChangeListener { _, isChecked ->
            viewModel.tempBelowChange(isChecked)
        }

        binding.tempAboveSwitch.setOnCheckedChangeListener { _, isChecked ->
            viewModel.tempAboveChange(isChecked)
        }

        binding.enableClusterSwitch.setOnCheckedChangeListener { _, isChecked ->
            viewModel.enableClusterChange(isChecked)
        }

        binding.chanceOfSwitch.setOnCheckedChangeListener { _, isChecked ->
            viewModel.chanceOfChange(isChecked)
        }

        binding.lightPreSwitch.setOnCheckedChangeListener { _, isChecked ->
            viewModel.lightPreChange(isChecked)
        }

        binding.annotationSettingTabs.setOnTabClickListener(object :
            OnItemClickListener<SettingData> {
            // The tab's title is sent as the annotation duration.
            override fun onItemClick(item: SettingData) {
                viewModel.updateAnnotationDuration(item.title)
            }
        })

    }

    override fun setUpViews() {
        super.setUpViews()
        // The filter is requested before collection starts. Any null value the flow emits is
        // skipped, so the views keep their layout defaults until a filter arrives.
        viewModel.getFilter()
        val tab = binding.annotationSettingTabs
        tab.setData(viewModel.getAnnotationDurationList())
        viewLifecycleOwner.lifecycleScope.launch {
            // Collected for the whole view lifetime, so returning to the screen does not bind the
            // filter again over unsaved edits.
            viewModel.filterData.collect {
                // If the listeners are already attached, each setChecked in bindData fires them,
                // which sends the loaded values back to the view model.
                if (it != null) bindData(it)
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.userPreferences.collect {
                        if (it != null) {
                            // For example, a searchCount of 4 leaves the view hidden, and 5 or
                            // more shows it. Nothing here hides it again.
                            if (it.searchCount >= 5) {
                                binding.allFiltersView.visibility = View.VISIBLE
                            }
                        }
                    }
                }

                launch {
                    viewModel.insertSuccess.collect {
                        // Only true closes the screen, so a false emission leaves it open for more
                        // edits.
                        if (it) dismiss()
                    }
                }
            }
        }
    }

    private fun bindData(data: Filter) {
        binding.apply {
            weatherSwitch.setChecked(data.weatherIcon)
            heavyPrecipitationSwitch.setChecked(data.heavyPrecipitation)
            windSpeedSwitch.setChecked(data.windSpeedAbove)
            // This only fills the field. A value the user types is not sent until Done is tapped.
            windSpeedEditTxt.setText(data.windSpeedAboveValue)
            tempBelowSwitch.setChecked(data.tempBelow)
            tempBelowEditTxt.setText(data.tempBelowValue)
            tempAboveSwitch.setChecked(data.tempAbove)
            tempAboveEditTxt.setText(data.tempAboveValue)
            enableClusterSwitch.setChecked(data.enableCluster)
            chanceOfSwitch.setChecked(data.chanceOf)
            lightPreSwitch.setChecked(data.lightPrecipitation)
        }
    }
}
