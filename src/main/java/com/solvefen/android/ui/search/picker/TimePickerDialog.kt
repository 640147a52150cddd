/*
 * Bottom-sheet dialog that edits one waypoint time. setUpViews seeds the picker from the
 * navigation argument's item time, and the set button sends that same item with the picked value
 * to the activity-scoped shared view model before closing. Cancel closes without sending anything.
 */
package com.solvefen.android.ui.search.picker

import com.solvefen.android.essentials.ui.BaseBottomSheetDialog
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.navArgs
import com.solvefen.android.domain.model.TimePickerResponse
import com.solvefen.android.essentials.ext.setSafeOnClickListener
import com.solvefen.android.ui.search.SearchShareViewModel
import com.solvefen.presentation.databinding.DialogTimePickerBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseBottomSheetDialog::class)
class TimePickerDialog : Hilt_TimePickerDialog() {
    /**
     * Activity scope lets the chosen time outlive this dialog and reach other screens of the same
     * activity that use this view model.
     */
    private val searchShareViewModel: SearchShareViewModel by activityViewModels()
    private val args: TimePickerDialogArgs by navArgs()
    override fun getViewBinding() = DialogTimePickerBinding.inflate(layoutInflater)

    override fun getViewModelClass() = TimePickerViewModel::class.java

    override fun setUpViews() {
        super.setUpViews()
        binding.scrollHmsPicker.timeHHmm = args.request.item.time
        setOnClickListeners()
    }

    private fun setOnClickListeners() {
        binding.apply {
            cancel.setSafeOnClickListener { dismiss() }
            btnSetTime.setSafeOnClickListener {
                searchShareViewModel.onChooseTime(
                    TimePickerResponse(
                        args.request.item,
                        scrollHmsPicker.timeHHmm
                    )
                )
                // The time is handed over before dismissing, so it is sent even though the dialog
                // then closes.
                dismiss()
            }
        }
    }
}
