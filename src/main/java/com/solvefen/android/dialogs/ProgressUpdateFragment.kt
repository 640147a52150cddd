/*
 * Shows a full-screen, cancelable progress dialog that shows or hides its message text based on
 * the first ProgressUpdate event replayed by the activity-scoped shared view model. The
 * companion's hideDialog finds the shown instance by a fixed tag and dismisses it, while
 * showDialog adds a new instance under that tag.
 */
package com.solvefen.android.dialogs

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.activityViewModels
import com.solvefen.android.dialogs.databinding.FragmentProgressUpdateBinding
import com.solvefen.android.domain.model.DialogConfig
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(DialogFragment::class)
class ProgressUpdateFragment() : Hilt_ProgressUpdateFragment() {
    private val bindingDialog: FragmentProgressUpdateBinding by lazy {
        FragmentProgressUpdateBinding.inflate(layoutInflater)
    }

    private val dialogViewModel: DialogSharedViewModel by activityViewModels()
    private var dialogConfig: DialogConfig.ProgressUpdate? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = Dialog(requireContext(), R.style.MessageDialogTheme)
        // Null when the replay cache is empty or holds another DialogConfig type; that null case
        // leaves the message visible.
        dialogConfig = dialogViewModel.dialogEvent.replayCache.firstOrNull() as? DialogConfig.ProgressUpdate
        val binding = bindingDialog
        dialog.setContentView(binding.root)
        dialog.create()

        // Only an explicit true hides the message, so both false and a null config keep it
        // visible.
        binding.messageText.visibility = if (dialogConfig?.showProgressIconOnly == true) View.GONE else View.VISIBLE
        dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        dialog.setCancelable(true)
        return dialog
    }

    companion object {
        private const val TAG: String = "progress_update_dialog"

        /**
         * Finds the instance by tag and dismisses it even after the activity's state is saved;
         * nothing happens if none is found.
         */
        fun hideDialog(activity: FragmentActivity) {
            val activeInstance =
                activity.supportFragmentManager.findFragmentByTag(TAG)
            if (activeInstance != null && activeInstance is ProgressUpdateFragment) {
                activeInstance.dismissAllowingStateLoss()
            }
        }

        fun showDialog(activity: FragmentActivity) {
            // No lookup is made first, so each call adds a new instance under the same tag.
            ProgressUpdateFragment().show(activity.supportFragmentManager, ProgressUpdateFragment.TAG)
        }
    }
}
