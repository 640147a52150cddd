/*
 * Shows the shared upgrade layout as a search prompt, with the title hidden and a fixed message.
 * Its buttons are wired from an UpgradeSearchDialogConfig taken from the shared view model's
 * replay cache when the dialog is created. Unlike UpgradeFragmentDialog, showDialog leaves an
 * attached instance in place. Both buttons close the dialog by passing a freshly built
 * UpgradeSearchDialogConfig to hideDialog, not the config that was received.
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
import com.solvefen.android.essentials.utils.ContextUtils
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(DialogFragment::class)
class UpgradeSearchDialog : Hilt_UpgradeSearchDialog() {

    @Inject
    lateinit var contextUtils: ContextUtils

    private var dialogConfig: DialogConfig.UpgradeSearchDialogConfig? = null
    private val dialogViewModel: DialogSharedViewModel by activityViewModels()
    private val bindingDialog by lazy { FragmentUpgradeBinding.inflate(layoutInflater) }

    @SuppressLint("UseCompatLoadingForDrawables")
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // If the oldest replayed event is absent or of another type, dialogConfig stays null and
        // neither button gets a listener. The title and message are still set.
        dialogConfig = dialogViewModel.dialogEvent.replayCache.firstOrNull()
                as? DialogConfig.UpgradeSearchDialogConfig
        val dialog = Dialog(requireContext(), R.style.MessageDialogTheme)
        dialog.setContentView(bindingDialog.root)
        dialog.window?.setWindowAnimations(0)

        // GONE removes the title from the layout entirely, unlike the INVISIBLE used for cancel
        // below.
        bindingDialog.title.visibility = View.GONE
        bindingDialog.alertDescription.text = getString(com.solvefen.android.translation.R.string.address_to_address)

        dialogConfig?.let { config ->
            isCancelable = config.dismissible
            // The positive callback runs first, and then the dialog is always closed, whatever
            // dismissible says.
            bindingDialog.btnEdit.setOnClickListener {
                config.positiveCallBack?.invoke()
                dialogViewModel.hideDialog(DialogConfig.UpgradeSearchDialogConfig())
            }
            bindingDialog.dismissPopUp.setOnClickListener {
                dialogViewModel.hideDialog(DialogConfig.UpgradeSearchDialogConfig())
            }
            // INVISIBLE keeps the button's space, so the layout does not shift when the dialog is
            // not dismissible.
            bindingDialog.cancel.visibility = if (config.dismissible)
                View.VISIBLE else View.INVISIBLE
        }
        return dialog
    }

    companion object {
        private const val TAG = "UpgradeSearchDialog"

        fun hideDialog(activity: FragmentActivity) {
            activity.supportFragmentManager.findFragmentByTag(TAG)?.let {
                if (it is UpgradeSearchDialog) { it.dismissAllowingStateLoss() }
            }
        }

        fun showDialog(activity: FragmentActivity) {
            // This returns early when an UpgradeSearchDialog is already attached under TAG, so
            // repeated calls never add a second copy.
            if (activity.supportFragmentManager.findFragmentByTag(TAG) is UpgradeSearchDialog) return
            UpgradeSearchDialog().apply {
                dialog?.window?.attributes?.windowAnimations = 0
            }.show(activity.supportFragmentManager, TAG)
        }
    }
}
