/*
 * Shows a full-screen dialog whose image and image-area bounds depend on the device orientation.
 * The image resource comes from a view model shared with the host activity, which gets the current
 * orientation flag. The layout is built in onCreateDialog and reapplied in onConfigurationChanged.
 * The companion object opens and closes the dialog by a fixed fragment tag.
 */
package com.solvefen.android.dialogs

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.res.Configuration
import android.os.Bundle
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.activityViewModels
import com.solvefen.android.dialogs.databinding.FragmentInfoDialogBinding
import com.solvefen.android.domain.model.DialogConfig
import com.solvefen.android.essentials.ext.setSafeOnClickListener
import dagger.hilt.android.AndroidEntryPoint
import kotlin.collections.firstOrNull

@AndroidEntryPoint(DialogFragment::class)
internal class InfoDialogFragment : Hilt_InfoDialogFragment() {

    /**
     * Scoped to the host activity, so this dialog reads the same instance the activity and its
     * other fragments use.
     */
    private val dialogViewModel: DialogSharedViewModel by activityViewModels()
    /**
     * Inflated on first access in onCreateDialog; setInfoImage later edits this same view tree.
     */
    private val bindingDialog by lazy { FragmentInfoDialogBinding.inflate(layoutInflater) }
    private var dialogConfig: DialogConfig.InfoDialogConfig? = null

    /**
     * True only in landscape; portrait and undefined orientations both give false.
     */
    private val orientation
        get() = resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE

    /**
     * Call dialog in activity or fragment by
     * InfoDialogFragment.showDialog(requireActivity())
     */
    companion object {
        private const val TAG = "gif_dialog"
        /**
         * Adds the dialog under TAG, which is the tag hideDialog searches for.
         */
        fun showDialog(activity: FragmentActivity) {
            InfoDialogFragment().show(activity.supportFragmentManager, TAG)
        }

        /**
         * Does nothing if no fragment with TAG exists or it is not an InfoDialogFragment; allowing
         * state loss lets dismissal proceed after the activity saved its state.
         */
        fun hideDialog(activity: FragmentActivity) {
            (activity.supportFragmentManager.findFragmentByTag(TAG) as? InfoDialogFragment)
                ?.dismissAllowingStateLoss()
        }
    }

    private fun setInfoImage() {
        // Returns early when the fragment has no context, so the binding is not touched.
        if (context == null || context?.applicationContext == null) return

        // In landscape the image area spans 8%–83% of the height and 6%–92% of the width; in
        // portrait it spans 8%–90% and 10%–80%.
        if (orientation) {
            bindingDialog.guidelineHorizontalBottom.setGuidelinePercent(0.83f)
            bindingDialog.guidelineHorizontalTop.setGuidelinePercent(0.08f)
            bindingDialog.guidelineVerticalLeft.setGuidelinePercent(0.06f)
            bindingDialog.guidelineVerticalRight.setGuidelinePercent(0.92f)
        } else {
            bindingDialog.guidelineHorizontalBottom.setGuidelinePercent(0.9f)
            bindingDialog.guidelineHorizontalTop.setGuidelinePercent(0.08f)
            bindingDialog.guidelineVerticalLeft.setGuidelinePercent(0.1f)
            bindingDialog.guidelineVerticalRight.setGuidelinePercent(0.8f)
        }

        bindingDialog.imageView.setImageResource(dialogViewModel.getInfoImage(orientation))
    }

    /**
     * Reapplies the guidelines and the image for the new orientation on the existing dialog.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        setInfoImage()
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = Dialog(requireContext(), R.style.MessageDialogTheme)
        with(dialog) {
            setContentView(bindingDialog.root)
            create()
            // Stretches the dialog window to fill the screen in both dimensions.
            window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            setCancelable(true)
        }
        // Takes the oldest replayed event; the result is null if the replay cache is empty or
        // holds a different config type.
        dialogConfig = dialogViewModel.dialogEvent.replayCache.firstOrNull() as? DialogConfig.InfoDialogConfig
        setInfoImage()

        val cancelIcon = bindingDialog.cancelIcon
        cancelIcon.setSafeOnClickListener {
            dismiss()
        }

        return dialog
    }
}
