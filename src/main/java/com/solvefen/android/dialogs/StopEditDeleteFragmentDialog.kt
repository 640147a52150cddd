/*
 * Shows a full-screen action sheet for a stop point, whose buttons run callbacks supplied through
 * an activity-scoped shared view model. When the dialog is built, it reads the first replayed
 * dialog event. If that event is a stop edit/delete config, it wires each button to that config's
 * callback and sets button visibility from its flags. After a callback runs, a dismissible config
 * asks the view model to hide the dialog, passing a fresh default config. The companion shows the
 * fragment and removes it by one fixed tag.
 */
package com.solvefen.android.dialogs

import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Bundle
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.activityViewModels
import com.solvefen.android.dialogs.databinding.DialogStopPointActionBinding
import com.solvefen.android.domain.model.DialogConfig
import com.solvefen.android.essentials.utils.ContextUtils
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class StopEditDeleteFragmentDialog: Hilt_StopEditDeleteFragmentDialog() {

    companion object {
        private const val TAG = "StopEditDeleteFragmentDialog"
        fun showDialog(activity: FragmentActivity) {
            StopEditDeleteFragmentDialog().apply {
                dialog?.window?.attributes?.windowAnimations = 0
            }.show(activity.supportFragmentManager, TAG)
        }

        /**
         * Does nothing if no fragment with the tag is attached or it has another type;
         * dismissAllowingStateLoss still closes it after the host's state was saved.
         */
        fun hideDialog(activity: FragmentActivity) {
            (activity.supportFragmentManager.findFragmentByTag(TAG) as? StopEditDeleteFragmentDialog)
                ?.dismissAllowingStateLoss()
        }
    }

    @Inject
    lateinit var contextUtils: ContextUtils
    /**
     * Lazy inflation keeps one view tree per fragment instance, reused if onCreateDialog runs
     * again for that instance.
     */
    private val bindingDialog: DialogStopPointActionBinding by lazy {
        DialogStopPointActionBinding.inflate(layoutInflater)
    }
    /**
     * Scoped to the host activity, so the code that emits dialogEvent and this dialog share one
     * instance.
     */
    private val dialogViewModel: DialogSharedViewModel by activityViewModels()
    private var dialogConfig: DialogConfig.StopEditDeleteDialogConfig? = null


    @SuppressLint("UseCompatLoadingForDrawables")
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog{
        // If the replay cache is empty or holds another config type, dialogConfig stays null: no
        // listeners are set and visibility keeps the layout defaults.
        dialogConfig =
            dialogViewModel.dialogEvent.replayCache.firstOrNull() as? DialogConfig.StopEditDeleteDialogConfig
        val dialog = Dialog(requireContext(), R.style.MessageDialogTheme)
        dialog.setContentView(bindingDialog.root)
        dialog.window?.setLayout(MATCH_PARENT, MATCH_PARENT)
        dialog.window?.setWindowAnimations(0)

        dialogConfig?.let{ config ->
            this.isCancelable = config.dismissible
            bindingDialog.apply {
                cancel.setOnClickListener {
                    handleCancelClick()
                }
                tvBookHotel.setOnClickListener {
                    handleBookHotelClick(config)
                }
                tvDelete.setOnClickListener {
                    handleDeleteClick(config)
                }
                tvEdit.setOnClickListener {
                    handleEditClick(config)
                }
                tvConvertToWayPoint.setOnClickListener {
                    handleConvertToWayPointClick(config)
                }
                // Each divider view follows its button: book hotel shows only when its flag is
                // true, convert-to-waypoint unless its hide flag is true.
                view5.visibility = if (config.showBookHotelButton) VISIBLE else GONE
                tvBookHotel.visibility = if (config.showBookHotelButton) VISIBLE else GONE
                view3.visibility = if (!config.hideConvertToWayPointButton) VISIBLE else GONE
                tvConvertToWayPoint.visibility = if (!config.hideConvertToWayPointButton) VISIBLE else GONE

                cancel.visibility = if (config.dismissible) VISIBLE else GONE
            }

        }


        return dialog
    }

    private fun handleCancelClick() {
        // Requests a hide without checking dismissible, but the button is visible only for
        // dismissible configs.
        dialogViewModel.hideDialog(DialogConfig.StopEditDeleteDialogConfig())
    }

    fun handleBookHotelClick(config: DialogConfig.StopEditDeleteDialogConfig) {
        config.bookHotelCallback?.invoke()
        // The callback runs before the hide request, so it executes while the dialog is still
        // showing.
        if (config.dismissible) dialogViewModel.hideDialog(DialogConfig.StopEditDeleteDialogConfig())
    }

    fun handleDeleteClick(config: DialogConfig.StopEditDeleteDialogConfig) {
        config.deleteCallBack?.invoke()
        if (config.dismissible) dialogViewModel.hideDialog(DialogConfig.StopEditDeleteDialogConfig())
    }

    fun handleEditClick(config: DialogConfig.StopEditDeleteDialogConfig) {
        config.editCallBack?.invoke()
        if (config.dismissible) dialogViewModel.hideDialog(DialogConfig.StopEditDeleteDialogConfig())
    }

    fun handleConvertToWayPointClick(config: DialogConfig.StopEditDeleteDialogConfig) {
        config.convertToWayPointCallBack?.invoke()
        if (config.dismissible) dialogViewModel.hideDialog(DialogConfig.StopEditDeleteDialogConfig())
    }
}
