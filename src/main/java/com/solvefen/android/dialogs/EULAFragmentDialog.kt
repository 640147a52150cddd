/*
 * Shows an agreement dialog whose texts and button actions come from the latest DialogConfig
 * replayed by the activity-scoped DialogSharedViewModel. onCreateDialog reads that config once,
 * fills the layout and wires both buttons. Each button runs its callback and, when the config is
 * dismissible, asks the view model to hide the dialog. The companion adds and finds the fragment
 * under one fixed tag.
 */
package com.solvefen.android.dialogs

import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.activityViewModels
import com.solvefen.android.dialogs.databinding.FragmentEulaBinding
import com.solvefen.android.domain.model.DialogConfig
import com.solvefen.android.essentials.ext.setSafeOnClickListener
import com.solvefen.android.essentials.utils.ContextUtils
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class EULAFragmentDialog : Hilt_EULAFragmentDialog() {

    @Inject
    lateinit var contextUtils: ContextUtils

    private var dialogConfig: DialogConfig.EULADialogConfig? = null

    private val dialogViewModel: DialogSharedViewModel by activityViewModels()

    /**
     * Inflated on first access and then reused, so the dialog content and the listeners below
     * share one view tree.
     */
    private val bindingDialog: FragmentEulaBinding by lazy {
        FragmentEulaBinding.inflate(
            layoutInflater
        )
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Takes the most recent replayed event. If the cache is empty or holds another config
        // type, the cast yields null and the dialog shows the layout defaults with no click
        // handlers.
        dialogConfig = dialogViewModel.dialogEvent.replayCache.firstOrNull() as? DialogConfig.EULADialogConfig
        return Dialog(requireContext(), R.style.MessageDialogTheme).apply {
            setContentView(bindingDialog.root)
            window?.setWindowAnimations(0)
            dialogConfig?.let { config ->
                isCancelable = config.dismissible
                config.title?.let {
                    bindingDialog.title.visibility = View.VISIBLE
                    bindingDialog.title.text = it.toString()
                }
                // Runs after the plain title, so titleRes wins when both are set; the same order
                // makes descRes override desc below.
                config.titleRes?.let {
                    bindingDialog.title.visibility = View.VISIBLE
                    bindingDialog.title.text = contextUtils.getStringById(it)
                }

                if (config.desc != null) {
                    bindingDialog.alertDescription.text = config.desc ?: ""
                }
                config.descRes?.let {
                    bindingDialog.alertDescription.text = contextUtils.getStringById(it)
                }

                bindingDialog.btnDelete.setSafeOnClickListener {
                    config.negativeCallBack?.invoke()
                    if (config.dismissible) {
                        dialogViewModel.hideDialog(
                            DialogConfig.EULADialogConfig()
                        )
                    }
                }

                bindingDialog.btnEdit.setSafeOnClickListener {
                    // Disabled before the callback so repeated taps cannot run it again. It is
                    // never re-enabled here, so a non-dismissible dialog keeps this button off.
                    bindingDialog.btnEdit.isEnabled = false
                    config.positiveCallBack?.invoke()
                    if (config.dismissible) {
                        dialogViewModel.hideDialog(
                            DialogConfig.EULADialogConfig()
                        )
                    }
                }
            }
        }
    }

    companion object {

        private const val TAG = "eula_dialog"

        fun showDialog(activity: FragmentActivity) {
            val dialog = EULAFragmentDialog()
            dialog.dialog?.window?.attributes?.windowAnimations = 0
            dialog.show(activity.supportFragmentManager, TAG)
        }

        fun hideDialog(activity: FragmentActivity) {
            val findDialog =
                activity.supportFragmentManager.findFragmentByTag(TAG)

            // Does nothing if no fragment holds the tag or it holds another type.
            if (findDialog is EULAFragmentDialog) {
                findDialog.dismissAllowingStateLoss()
            }
        }
    }

}
