/*
 * Lets the user pick a speed value on a seek bar and a mode on a tab bar. It works with two view
 * models: the dialog's own view model and an activity-scoped SearchShareViewModel. Each progress
 * change is copied into the current settings and sent to the shared view model right away. The
 * dialog's own view model is updated only when a drag ends or a tab is clicked. observeData draws
 * the settings flow back into both widgets while the view is started.
 */
package com.solvefen.android.ui.settings.speedfilter

import com.solvefen.android.essentials.ui.BaseActionDialog
import android.widget.SeekBar
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.navArgs
import com.solvefen.android.domain.model.setting.SettingData
import com.solvefen.android.domain.model.setting.getMode
import com.solvefen.android.essentials.utils.OnItemClickListener
import com.solvefen.android.ui.search.SearchShareViewModel
import com.solvefen.presentation.R
import com.solvefen.presentation.databinding.DialogSpeedFilterBinding
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint(BaseActionDialog::class)
class SpeedFilterDialog : Hilt_SpeedFilterDialog() {

    /**
     * Scoped to the activity, so other screens using SearchShareViewModel receive the setting
     * changes made here.
     */
    private val searchShareViewModel by activityViewModels<SearchShareViewModel>()

    private val args by navArgs<SpeedFilterDialogArgs>()

    override fun setUpViews() {
        super.setUpViews()
        binding.run {
            this.dismissPopUp.setOnClickListener { dismiss() }
            // Passes allowDriveMode from the navigation arguments to the tab bar's isEnable.
            this.modeTabbar.isEnable(args.allowDriveMode)

            this.timeTweakerSeekbar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(
                    seekBar: SeekBar,
                    progress: Int,
                    fromUser: Boolean
                ) {
                    setProgressSpeedText(progress)
                    // While settings is still null nothing is sent. Otherwise a copy with only
                    // speedProgress replaced goes to the shared view model.
                    viewModel.settings.value?.copy(
                        speedProgress = progress
                    )?.let { searchShareViewModel.onChangeSetting(it) }
                }

                override fun onStartTrackingTouch(seekBar: SeekBar) {
                }

                override fun onStopTrackingTouch(seekBar: SeekBar) {
                    // Commits the final position once per drag rather than on every intermediate
                    // step.
                    viewModel.updateProgress(seekBar.progress)
                }

            })

            this.modeTabbar.setOnTabClickListener(object : OnItemClickListener<SettingData> {
                override fun onItemClick(item: SettingData) {
                    // The clicked tab's title is mapped back to a mode with getMode.
                    viewModel.updateMode(getMode(item.title))
                }

            })
        }
    }

    private fun setProgressSpeedText(progress: Int) {
    }

    override fun observeData() {
        super.observeData()
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops below STARTED and restarts on return, so the widgets are refilled
            // from the latest settings each time.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.settings.collect { setting ->
                        setting?.let {
                            binding.modeTabbar.setData(setting.modeList, R.color.white, R.color.white)
                            // When this changes the value, onProgressChanged also runs, because
                            // fromUser is not checked, and forwards the value to the shared view
                            // model.
                            binding.timeTweakerSeekbar.setProgress(it.speedProgress)
                            setProgressSpeedText(it.speedProgress)
                        }
                    }
                }

            }
        }
    }

    override fun getViewBinding() = DialogSpeedFilterBinding.inflate(layoutInflater)

    /**
     * Names SpeedFilterDialogViewModel as the view model class for the base dialog.
     */
    override fun getViewModelClass() = SpeedFilterDialogViewModel::class.java
}
