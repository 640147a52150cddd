/*
 * Shows a full-screen sheet of share targets and reports which one the user tapped. The companion
 * shows it under a fixed tag and dismisses it by that same tag. Its settings come from the
 * activity-scoped DialogSharedViewModel: onCreateDialog takes the first entry of the dialogEvent
 * replay cache, so that event must be emitted before the dialog is created. Each button dismisses
 * the dialog and then passes its own action to the configured callback.
 */
package com.solvefen.android.dialogs

import android.app.Dialog
import android.os.Bundle
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.activityViewModels
import com.solvefen.android.dialogs.databinding.DialogShareBinding
import com.solvefen.android.domain.model.DialogConfig
import com.solvefen.android.essentials.ext.setSafeOnClickListener
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ShareDialog : Hilt_ShareDialog() {

    companion object {
        private const val TAG = "share_dialog"

        fun showDialog(activity: FragmentActivity) {
            // The tag lookup keeps repeated calls from stacking a second copy while one is still
            // attached.
            if (activity.supportFragmentManager.findFragmentByTag(TAG) == null)
                ShareDialog().show(activity.supportFragmentManager, TAG)
        }

        fun hideDialog(activity: FragmentActivity) {
            activity.supportFragmentManager.findFragmentByTag(TAG)?.let {
                // The type check leaves any other fragment stored under this tag untouched.
                if (it is ShareDialog) {
                    it.dismissAllowingStateLoss()
                }
            }
        }
    }

    private val dialogViewModel: DialogSharedViewModel by activityViewModels()

    private val bindingDialog: DialogShareBinding by lazy {
        DialogShareBinding.inflate(layoutInflater)
    }

    private var dialogConfig: DialogConfig.ShareDialogConfig? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        // If the cached event is missing or holds another config type, the safe cast gives null
        // and every button then only closes the dialog.
        dialogConfig = dialogViewModel.dialogEvent.replayCache.firstOrNull() as? DialogConfig.ShareDialogConfig

        val dialog = Dialog(requireContext(), R.style.MessageDialogTheme)
        dialog.setContentView(bindingDialog.root)
        dialog.create()
        // Stretches the window to fill the screen in both directions.
        dialog.window?.setLayout(MATCH_PARENT, MATCH_PARENT)
        dialog.setCancelable(true)

        bindingDialog.cancel.setSafeOnClickListener {
            // Dismissal comes before the callback, and allowing state loss lets it run even after
            // the activity has saved its state.
            this.dismissAllowingStateLoss()
            dialogConfig?.actionCallBack?.invoke(DialogConfig.ShareDialogAction.CANCEL)
        }

        bindingDialog.tvGoogle.setSafeOnClickListener {
            this.dismissAllowingStateLoss()
            dialogConfig?.actionCallBack?.invoke(DialogConfig.ShareDialogAction.GOOGLE)
        }
        bindingDialog.tvWaze.setSafeOnClickListener {
            this.dismissAllowingStateLoss()
            dialogConfig?.actionCallBack?.invoke(DialogConfig.ShareDialogAction.WAZE)
        }
        bindingDialog.tvSnap.setSafeOnClickListener {
            this.dismissAllowingStateLoss()
            dialogConfig?.actionCallBack?.invoke(DialogConfig.ShareDialogAction.SNAP)
        }
        bindingDialog.tvShareApp.setSafeOnClickListener {
            this.dismissAllowingStateLoss()
            dialogConfig?.actionCallBack?.invoke(DialogConfig.ShareDialogAction.SHARE)
        }

        return dialog
    }

}
