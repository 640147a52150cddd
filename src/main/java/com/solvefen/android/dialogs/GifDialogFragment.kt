/*
 * Shows a full-screen dialog that plays the image returned by the shared DialogSharedViewModel
 * through Glide. onCreateDialog builds the dialog, sizes its window and starts the load. The
 * companion adds and dismisses the fragment under a fixed tag.
 */
package com.solvefen.android.dialogs

import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Bundle
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.activityViewModels
import com.bumptech.glide.Glide
import com.solvefen.android.dialogs.databinding.FragmentGifDialogBinding
import com.solvefen.android.domain.model.DialogConfig
import com.solvefen.android.essentials.utils.ContextUtils
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class GifDialogFragment : Hilt_GifDialogFragment() {

    @Inject
    lateinit var contextUtils: ContextUtils

    private var dialogConfig: DialogConfig.GifDialogConfig? = null

    /**
     * Activity-scoped, so this fragment shares one view model instance with other fragments of the
     * host activity.
     */
    private val dialogViewModel: DialogSharedViewModel by activityViewModels()

    private val bindingDialog: FragmentGifDialogBinding by lazy {
        FragmentGifDialogBinding.inflate(
            layoutInflater
        )
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return Dialog(requireContext(), R.style.MessageDialogTheme).apply {
            setContentView(bindingDialog.root)
            create()
            // Width and height are both MATCH_PARENT, so the window covers the screen instead of
            // wrapping its content.
            window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            dialogConfig = dialogViewModel.dialogEvent.replayCache.firstOrNull() as? DialogConfig.GifDialogConfig

            // The load targets loadingAnimation in the lazily inflated layout and uses
            // contextUtils.context for Glide.
            Glide.with(contextUtils.context)
                .load(dialogViewModel.getPhoto())
                .into(bindingDialog.loadingAnimation)

        }
    }

    companion object {

        private const val TAG = "gif_dialog"

        fun showDialog(activity: FragmentActivity) {
            val dialog = GifDialogFragment()
            dialog.show(activity.supportFragmentManager, TAG)
        }

        fun hideDialog(activity: FragmentActivity) {
            val findDialog =
                activity.supportFragmentManager.findFragmentByTag(TAG)

            // Dismisses only a GifDialogFragment found under the tag. Allowing state loss lets
            // this also run after the activity state is saved.
            if (findDialog is GifDialogFragment) {
                findDialog.dismissAllowingStateLoss()
            }
        }
    }
}
