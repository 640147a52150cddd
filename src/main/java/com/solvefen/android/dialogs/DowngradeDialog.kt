/*
 * Shows the downgrade prompt as a DialogFragment under a fixed tag. The companion shows or
 * dismisses it through the activity's fragment manager. onCreateDialog takes its settings from the
 * shared ViewModel's replay cache, so DialogSharedViewModel.showDialog must emit a
 * DowngradeDialogConfig before the fragment builds its dialog. The button handlers only call the
 * ViewModel's hideDialog and do not dismiss the fragment themselves.
 */
package com.solvefen.android.dialogs

import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.activityViewModels
import com.solvefen.android.dialogs.databinding.FragmentDowngradeBinding
import com.solvefen.android.domain.model.DialogConfig
import com.solvefen.android.essentials.utils.ContextUtils
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(DialogFragment::class)
class DowngradeDialog : Hilt_DowngradeDialog() {
    @Inject
    lateinit var contextUtils: ContextUtils

    private val dialogViewModel: DialogSharedViewModel by activityViewModels()

    /**
     * Inflated on first use and reused for the fragment's lifetime.
     */
    private val bindingDialog: FragmentDowngradeBinding by lazy {
        FragmentDowngradeBinding.inflate(layoutInflater)
    }

    /**
     * Stays null when the latest replayed config is of another type, and then no listeners or
     * cancel settings are applied.
     */
    private var dialogConfig: DialogConfig.DowngradeDialogConfig? = null

    companion object {
        private const val TAG = "DowngradeDialog"

        fun hideDialog(activity: FragmentActivity) {
            val dialog = activity.supportFragmentManager.findFragmentByTag(TAG)
            if (dialog != null && dialog is DowngradeDialog) {
                dialog.dismissAllowingStateLoss()
            }
        }

        fun showDialog(activity: FragmentActivity) {
            // show() after state is saved throws IllegalStateException, so the request is dropped
            // instead.
            if (activity.supportFragmentManager.isStateSaved.not()) {
                val dialog = DowngradeDialog()
                dialog.dialog?.window?.attributes?.windowAnimations = 0
                dialog.show(activity.supportFragmentManager, TAG)
            }
        }
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The cache holds at most one value; after hideDialog it is EmptyDialog, so the cast gives
        // null.
        dialogConfig = dialogViewModel.dialogEvent.replayCache.firstOrNull() as? DialogConfig.DowngradeDialogConfig

        val dialog = Dialog(requireContext(), R.style.MessageDialogTheme)
        dialog.setContentView(bindingDialog.root)
        dialog.window?.attributes?.windowAnimations = 0
        dialogConfig?.let {
            isCancelable = it.dismissible

            with(bindingDialog) {
                // Button click listeners
                btnEdit.setOnClickListener { _ ->
                    it.positiveCallBack?.invoke()
                    // Runs the callback first, then sends a fresh default config to hideDialog
                    // rather than the one being shown.
                    dialogViewModel.hideDialog(DialogConfig.DowngradeDialogConfig())
                }

                dismissPopUp.setOnClickListener { _ ->
                    dialogViewModel.hideDialog(DialogConfig.DowngradeDialogConfig())
                }
                // INVISIBLE keeps the cancel view's layout space when it is hidden.
                cancel.visibility = if (it.dismissible) View.VISIBLE else View.INVISIBLE

            }
        }

        return dialog
    }
}
