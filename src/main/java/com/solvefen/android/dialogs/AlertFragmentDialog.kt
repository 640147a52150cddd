/*
 * Shows an alert dialog whose content comes from the latest event held in an activity-scoped
 * shared view model, not from fragment arguments. onCreateDialog reads that replay cache, fills
 * the title, description and buttons from the config, and wires each button to run its callback
 * and then ask the view model to hide the dialog. The config must already be in the replay cache
 * when onCreateDialog runs; otherwise the layout keeps its defaults. The companion methods show
 * and dismiss the fragment by a fixed tag through the activity's fragment manager.
 */
package com.solvefen.android.dialogs

import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Bundle
import android.util.TypedValue
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.activityViewModels
import com.solvefen.android.dialogs.databinding.FragmentAlertBinding
import com.solvefen.android.domain.model.DialogConfig
import com.solvefen.android.essentials.utils.ContextUtils
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class AlertFragmentDialog : Hilt_AlertFragmentDialog() {

    /**
     * Scoped to the activity, so this fragment reads the same instance that the caller emitted the
     * config into.
     */
    private val dialogViewModel by activityViewModels<DialogSharedViewModel>()
    private var dialogConfig: DialogConfig.AlertDialogConfig? = null

    @Inject lateinit var contextUtils: ContextUtils

    /**
     * Inflated once per fragment instance on first access; its root becomes the dialog's content
     * view.
     */
    private val bindingDialog: FragmentAlertBinding by lazy {
        FragmentAlertBinding.inflate(layoutInflater)
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        // If the cache is empty or holds a different config subtype, this is null, and no fields
        // or click listeners are set.
        dialogConfig = dialogViewModel.dialogEvent.replayCache.firstOrNull()
            as? DialogConfig.AlertDialogConfig
        val dialog = Dialog(
            requireContext(),
            R.style.MessageDialogTheme
        )

        dialog.setContentView(bindingDialog.root)
        // Zero turns off the window's enter and exit animations.
        dialog.window?.setWindowAnimations(0)

        dialogConfig?.let { configDialog ->
            isCancelable = configDialog.dismissible

            if (configDialog.isDescSizeLarge) {
                // getDimension returns pixels, which is why the unit passed is COMPLEX_UNIT_PX.
                bindingDialog.alertDescription.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    contextUtils.context.resources.getDimension(com.intuit.sdp.R.dimen._15sdp)
                )
            }

            configDialog.title?.let {
                bindingDialog.title.isVisible = true
                bindingDialog.title.text = it.toString()
            }

            // This runs after the plain title, so when both are set the resource string wins.
            configDialog.titleRes?.let {
                bindingDialog.title.isVisible = true
                bindingDialog.title.text = contextUtils.getStringById(it)
            }

            configDialog.desc?.let {
                bindingDialog.alertDescription.text = it ?: ""
            }

            // This overrides any plain desc set just above.
            configDialog.descRes?.let {
                bindingDialog.alertDescription.text = contextUtils.getStringById(it)
            }

            configDialog.positiveButtonTitle?.let {
                // Both the horizontal and the vertical button get the same text, and
                // isVerticalButtons decides which of the pair is visible.
                bindingDialog.btnEdit.isVisible = !configDialog.isVerticalButtons
                bindingDialog.btnEditVertical.isVisible = configDialog.isVerticalButtons
                bindingDialog.btnEdit.text = contextUtils.getStringById(it)
                bindingDialog.btnEditVertical.text = contextUtils.getStringById(it)
            }

            configDialog.negativeButtonTitle?.let {
                bindingDialog.btnDelete.isVisible = !configDialog.isVerticalButtons
                bindingDialog.btnDeleteVertical.isVisible = configDialog.isVerticalButtons
                bindingDialog.btnDelete.text = contextUtils.getStringById(it)
                bindingDialog.btnDeleteVertical.text = contextUtils.getStringById(it)
            }

            // Hides the dialog through the view model without running either callback.
            bindingDialog.cancel.setOnClickListener {
                dialogViewModel.hideDialog(DialogConfig.AlertDialogConfig())
            }

            bindingDialog.btnDelete.setOnClickListener {
                // The callback runs first. When the dialog is not dismissible, it stays open after
                // the click.
                configDialog.negativeCallBack?.invoke()
                if (configDialog.dismissible) {
                    dialogViewModel.hideDialog(DialogConfig.AlertDialogConfig())
                }
            }

            bindingDialog.btnEdit.setOnClickListener {
                configDialog.positiveCallBack?.invoke()
                if (configDialog.dismissible) {
                    dialogViewModel.hideDialog(DialogConfig.AlertDialogConfig())
                }
            }

            bindingDialog.btnDeleteVertical.setOnClickListener {
                configDialog.negativeCallBack?.invoke()
                if (configDialog.dismissible) {
                    dialogViewModel.hideDialog(DialogConfig.AlertDialogConfig())
                }
            }

            bindingDialog.btnEditVertical.setOnClickListener {
                configDialog.positiveCallBack?.invoke()
                if (configDialog.dismissible) {
                    dialogViewModel.hideDialog(DialogConfig.AlertDialogConfig())
                }
            }

            // The close control is shown only when the dialog is dismissible, which matches
            // isCancelable.
            bindingDialog.cancel.isVisible = configDialog.dismissible
        }

        return dialog
    }

    companion object {
        private const val TAG = "alert_dialog"

        fun showDialog(activity: FragmentActivity) {
            with(AlertFragmentDialog()) {
                dialog?.window?.attributes?.windowAnimations = 0
                show(activity.supportFragmentManager, TAG)
            }
        }

        /**
         * Does nothing if no fragment with this tag is attached. Dismissing with allowed state
         * loss avoids an exception after the activity has saved its state.
         */
        fun hideDialog(activity: FragmentActivity) {
            (
                    activity.supportFragmentManager
                        .findFragmentByTag(TAG) as? AlertFragmentDialog
                    )
                ?.dismissAllowingStateLoss()
        }
    }
}
