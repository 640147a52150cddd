/*
 * Builds a themed upgrade prompt with window animations turned off. Its buttons and cancelability
 * come from an UpgradeDialogConfig read from the activity-scoped DialogSharedViewModel's
 * dialogEvent replay cache when the dialog is created. The prompt closes itself through
 * dialogViewModel.hideDialog, and outside code can close it through the companion's hideDialog.
 */
package com.solvefen.android.dialogs

import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.activityViewModels
import com.solvefen.android.dialogs.databinding.FragmentUpgradeBinding
import com.solvefen.android.domain.model.DialogConfig
import com.solvefen.android.essentials.ext.setSafeOnClickListener
import com.solvefen.android.essentials.utils.ContextUtils
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(DialogFragment::class)
class UpgradeFragmentDialog : Hilt_UpgradeFragmentDialog() {

    @Inject
    lateinit var contextUtils: ContextUtils

    private var dialogConfig: DialogConfig.UpgradeDialogConfig? = null
    private val dialogViewModel: DialogSharedViewModel by activityViewModels()
    private val bindingDialog by lazy { FragmentUpgradeBinding.inflate(layoutInflater) }

    @SuppressLint("UseCompatLoadingForDrawables")
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // This takes the oldest replayed event. If there is none, or it is another config type,
        // the cast gives null: no listeners are wired, isCancelable keeps its default and the
        // non-US text is shown.
        dialogConfig = dialogViewModel.dialogEvent.replayCache.firstOrNull()
                as? DialogConfig.UpgradeDialogConfig
        val dialog = Dialog(requireContext(), R.style.MessageDialogTheme)
        dialog.setContentView(bindingDialog.root)
        dialog.window?.setWindowAnimations(0)

        if (dialogConfig?.isUsa == true)
            bindingDialog.alertDescription.setText(com.solvefen.android.translation.R.string.free_version_message_details_us)
        else
            bindingDialog.alertDescription.setText(com.solvefen.android.translation.R.string.free_version_message_details_other)

        // For example, with dismissible false, back presses and outside taps are ignored and
        // cancel is hidden. Cancel still keeps its layout space, and btnEdit runs the callback but
        // leaves the dialog open.
        dialogConfig?.let { config ->
            isCancelable = config.dismissible
            bindingDialog.cancel.setSafeOnClickListener { dialogViewModel.hideDialog(config) }
            bindingDialog.btnEdit.setSafeOnClickListener {
                config.positiveCallBack?.invoke()
                if (config.dismissible)
                    dialogViewModel.hideDialog(config)
            }
            bindingDialog.cancel.visibility = if (config.dismissible) View.VISIBLE else View.INVISIBLE
        }
        return dialog
    }

    companion object {
        private const val TAG = "UpgradeFragmentDialog"

        /**
         * dismissAllowingStateLoss lets this run after the activity has saved its state without
         * throwing.
         */
        fun hideDialog(activity: FragmentActivity) {
            activity.supportFragmentManager.findFragmentByTag(TAG)?.let {
                if (it is UpgradeFragmentDialog) { it.dismissAllowingStateLoss() }
            }
        }

        fun showDialog(activity: FragmentActivity) {
            // Any instance already under TAG is dismissed first, so a new call replaces the dialog
            // rather than stacking a second copy.
            hideDialog(activity)
            UpgradeFragmentDialog().apply {
                dialog?.window?.attributes?.windowAnimations = 0
            }.show(activity.supportFragmentManager, TAG)
        }
    }
}
