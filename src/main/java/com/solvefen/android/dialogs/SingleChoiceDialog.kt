/*
 * Shows a list of strings with the current choice marked, and lets the user pick one. When the
 * dialog is created, its config is read from the first entry of the activity-scoped view model's
 * dialogEvent replay cache, so that event must already be there. Tapping a row tells the view
 * model to hide the dialog, dismisses it, and then hands the row's title to the config's onSelect.
 * showDialog does not check for an existing copy, so each call adds another fragment under the
 * same tag.
 */
package com.solvefen.android.dialogs

import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.solvefen.android.dialogs.adapter.SingleChoiceAdapter
import com.solvefen.android.dialogs.databinding.SingleChoiceDialogBinding
import com.solvefen.android.dialogs.model.SingleChoice
import com.solvefen.android.domain.model.DialogConfig
import com.solvefen.android.essentials.utils.ContextUtils
import com.solvefen.android.essentials.utils.OnItemClickListener
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class SingleChoiceDialog : Hilt_SingleChoiceDialog() {

    companion object {
        private const val TAG = "alert_dialog"

        fun showDialog(activity: FragmentActivity) {
            SingleChoiceDialog().apply {
                // Removing dialog animations
                dialog?.window?.attributes?.windowAnimations = 0
            }.show(activity.supportFragmentManager, TAG)
        }

        fun hideDialog(activity: FragmentActivity) {
            activity.supportFragmentManager.findFragmentByTag(TAG)?.let {
                // The type check leaves any other fragment stored under this tag untouched.
                if (it is SingleChoiceDialog) {
                    it.dismissAllowingStateLoss()
                }
            }
        }
    }

    private val bindingDialog: SingleChoiceDialogBinding by lazy {
        SingleChoiceDialogBinding.inflate(layoutInflater)
    }

    private val dialogViewModel: DialogSharedViewModel by activityViewModels()

    @Inject
    lateinit var contextUtils: ContextUtils

    private var dialogConfig: DialogConfig.SingleChoiceDialogConfig? = null

    /**
     * The adapter is built with the fragment, but its listener reads dialogConfig only when a row
     * is tapped, so it sees the value set in onCreateDialog.
     */
    private val singleChoiceAdapter = SingleChoiceAdapter(object : OnItemClickListener<SingleChoice> {
        override fun onItemClick(item: SingleChoice) {
            // Passes an empty SingleChoiceDialogConfig to the view model before dismissing, and
            // onSelect runs last with the chosen title.
            dialogViewModel.hideDialog(DialogConfig.SingleChoiceDialogConfig())
            dismissAllowingStateLoss()
            dialogConfig?.onSelect?.invoke(item.title)
        }
    })

    @SuppressLint("UseCompatLoadingForDrawables")
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        dialogConfig = dialogViewModel.dialogEvent.replayCache.firstOrNull() as? DialogConfig.SingleChoiceDialogConfig
        val dialog = Dialog(requireContext(), R.style.MessageDialogTheme)
        dialog.setContentView(bindingDialog.root)
        // Removing dialog animations
        dialog.window?.setWindowAnimations(0)
        // Without a config, nothing below runs: the title stays as inflated, the list gets no
        // adapter, and isCancelable keeps its default.
        dialogConfig?.let { config ->
            isCancelable = config.dismissible
            config.titleRes?.let { bindingDialog.title.text = contextUtils.getStringById(it) }
            bindingDialog.recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            bindingDialog.recyclerView.adapter = singleChoiceAdapter

            (bindingDialog.recyclerView.adapter as SingleChoiceAdapter).submitList(config.list.map {
                // Marks a row selected when its text equals selectedItem. With list A, B, C and
                // selectedItem B, only B is marked, and any duplicate texts equal to it would all
                // be marked.
                SingleChoice(
                    title = it,
                    selected = it == config.selectedItem
                )
            })
        }
        return dialog
    }

}
