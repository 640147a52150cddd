/*
 * Shows the vehicle types passed in navigation arguments as radio buttons and, on a tap, saves the
 * chosen type through VehicleDialogViewModel and closes. setUpViews adds one button per list entry
 * to vehicleRadioGroup and copies the cancelable flag into the view model. observeData attaches
 * click listeners only to the RadioButton children the group holds at that moment, so buttons
 * added later get none.
 */
package com.solvefen.android.ui.settings.vehicledialog

import com.solvefen.android.essentials.ui.DwBaseDialog
import android.widget.RadioButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.navigation.fragment.navArgs
import com.solvefen.android.domain.model.setting.getVehicleTypeEnum
import com.solvefen.presentation.R
import com.solvefen.presentation.databinding.FragmentVehicleDialogBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(DwBaseDialog::class)
class VehicleDialog : Hilt_VehicleDialog() {

    private val args: VehicleDialogArgs by navArgs()

    override fun getViewModelClass(): Class<VehicleDialogViewModel> =
        VehicleDialogViewModel::class.java

    override fun getViewBinding(): FragmentVehicleDialogBinding =
        FragmentVehicleDialogBinding.inflate(layoutInflater)

    override fun observeData() {
        super.observeData()

        for (index in 0 until binding.vehicleRadioGroup.childCount) {
            (binding.vehicleRadioGroup.getChildAt(index) as? RadioButton)?.let { radioButton ->
                radioButton.setOnClickListener {
                    // A non-dismissable dialog is only shown until the user picks a vehicle once
                    if (!isCancelable) {
                        viewModel.saveVehicleDialogDismissed()
                    }

                    // The type comes from the button's shown text, which setUpViews sets from each
                    // entry's title, so getVehicleTypeEnum receives that title.
                    val selectedVehicle = radioButton.text.toString()

                    viewModel.updateSetting(getVehicleTypeEnum(selectedVehicle))
                    dismiss()
                }
            }
        }
    }

    override fun setUpViews() {
        super.setUpViews()

        // The dialog can be closed without a choice only when the arguments allow it, and the view
        // model keeps a copy of the same flag.
        isCancelable = args.allowDismiss
        viewModel.isCancelable = isCancelable

        args.args.vehicleTypeList.forEach {
            val radioButton = RadioButton(context)

            val params = ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.WRAP_CONTENT,
                ConstraintLayout.LayoutParams.WRAP_CONTENT,
            )
            // Margins and padding here are raw pixel values, so their on-screen size varies with
            // screen density.
            params.setMargins(0, 50, 50, 0)
            radioButton.setPadding(20, 0, 20, 0)
            radioButton.layoutParams = params

            radioButton.id = it.id
            radioButton.text = it.title
            radioButton.isChecked = it.isSelected

            radioButton.setButtonDrawable(R.drawable.radio_button_selection)

            binding.vehicleRadioGroup.addView(
                radioButton
            )
        }

    }
}
