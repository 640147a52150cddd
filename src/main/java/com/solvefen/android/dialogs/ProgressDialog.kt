/*
 * Shows a full-screen, cancelable progress dialog that hides the message text and spinner and
 * leaves only the progress bar visible. The companion's showDialog and hideDialog find the dialog
 * through the activity's fragment manager by one fixed tag. showDialog adds a dialog only when no
 * fragment holds that tag. onCreateDialog also reads the first event replayed by the
 * activity-scoped shared view model.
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
class ProgressDialog() : Hilt_ProgressDialog() {
    /**
     * Inflated on first access, which happens in onCreateDialog, so layoutInflater is only used
     * once the fragment is attached.
     */
    private val bindingDialog: FragmentProgressUpdateBinding by lazy {
        FragmentProgressUpdateBinding.inflate(layoutInflater)
    }

    /**
     * Scoped to the host activity, so this fragment sees the same instance as the activity and its
     * other fragments.
     */
    private val dialogViewModel: DialogSharedViewModel by activityViewModels()
    private var dialogConfig: DialogConfig.ProgressUpdate? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = Dialog(requireContext(), R.style.MessageDialogTheme)
        // Null when the replay cache is empty or its first event is another DialogConfig type.
        dialogConfig = dialogViewModel.dialogEvent.replayCache.firstOrNull() as? DialogConfig.ProgressUpdate
        val binding = bindingDialog
        dialog.setContentView(binding.root)
        // Runs the dialog's creation now rather than waiting until it is first shown.
        dialog.create()


        binding.apply {
            messageText.visibility = View.GONE
            waitingCircle.visibility = View.GONE
            progressBar.visibility = View.VISIBLE
        }
        dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        dialog.setCancelable(true)
        return dialog
    }

    companion object {
        private const val TAG: String = "progress_dialog"

        /**
         * Dismisses with state loss allowed, so it can run after the activity has saved its state;
         * it does nothing when no ProgressDialog holds the tag.
         */
        fun hideDialog(activity: FragmentActivity) {
            val activeInstance =
                activity.supportFragmentManager.findFragmentByTag(TAG)
            if (activeInstance != null && activeInstance is ProgressDialog) {
                activeInstance.dismissAllowingStateLoss()
            }
        }

        fun showDialog(activity: FragmentActivity) {
            val activeInstance =
                activity.supportFragmentManager.findFragmentByTag(TAG)
            if (activeInstance == null) {
                ProgressDialog().show(activity.supportFragmentManager, TAG)
            }
        }
    }
}
