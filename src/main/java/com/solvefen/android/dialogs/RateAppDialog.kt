/*
 * Shows a star-rating dialog configured from the first event replayed by the activity-scoped
 * shared view model. `showDialog` adds the fragment under a fixed tag, and `hideDialog` finds it
 * by that tag. `onCreateDialog` reads the config, inflates the layout and wires the listeners. The
 * Later and Submit buttons pass a copy of the config's rating to its callbacks. Later, Submit and
 * cancel ask the view model to hide the dialog only when the config is dismissible.
 */
package com.solvefen.android.dialogs

import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.activityViewModels
import com.solvefen.android.dialogs.databinding.DialogRatingAppBinding
import com.solvefen.android.domain.model.DialogConfig
import com.solvefen.android.essentials.ext.setSafeOnClickListener
import com.solvefen.android.essentials.utils.ContextUtils
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class RateAppDialog : Hilt_RateAppDialog() {

    companion object {
        /**
         * The same tag is used to add the fragment and to look it up again, so only one tagged
         * instance is found.
         */
        private const val TAG = "rate_app_dialog"

        fun showDialog(activity: FragmentActivity) {
            val dialogFragment = RateAppDialog()
            dialogFragment.dialog?.window?.attributes?.windowAnimations = 0
            dialogFragment.show(activity.supportFragmentManager, TAG)
        }

        fun hideDialog(activity: FragmentActivity) {
            val fragment = activity.supportFragmentManager.findFragmentByTag(TAG)
            if (fragment is RateAppDialog) {
                // Allowing state loss lets this run even after the activity has saved its state.
                fragment.dismissAllowingStateLoss()
            }
        }
    }

    @Inject
    lateinit var contextUtils: ContextUtils
    private var dialogConfig: DialogConfig.RateAppDialogConfig? = null
    private val dialogViewModel: DialogSharedViewModel by activityViewModels()
    /**
     * Lazy, so the layout is inflated once, on first use in `onCreateDialog`.
     */
    private val bindingDialog: DialogRatingAppBinding by lazy {
        DialogRatingAppBinding.inflate(layoutInflater)
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // If the first replayed event is missing or is another config type, `dialogConfig` stays
        // null: the layout still shows, but no listeners are set.
        dialogConfig = dialogViewModel.dialogEvent.replayCache.firstOrNull() as? DialogConfig.RateAppDialogConfig
        val dialog = Dialog(requireContext(), R.style.MessageDialogTheme)
        dialog.setContentView(bindingDialog.root)
        dialog.window?.setWindowAnimations(0)

        dialogConfig?.run {
            isCancelable = this.dismissible

            // Captured once; each button builds its result with `copy`, so the config's own rating
            // object is not changed.
            val rate = this.rating

            bindingDialog.ratingStars.setOnRatingBarChangeListener { ratingBar, v, b ->
                if (b) {
                    when (v) {
                        1f -> {
                            bindingDialog.ratingStarsText.text =
                                getString(com.solvefen.android.translation.R.string.very_bad)
                        }

                        2f -> {
                            bindingDialog.ratingStarsText.text =
                                getString(com.solvefen.android.translation.R.string.not_good)
                        }

                        3f -> {
                            bindingDialog.ratingStarsText.text =
                                getString(com.solvefen.android.translation.R.string.quite_ok)
                        }

                        4f -> {
                            bindingDialog.ratingStarsText.text =
                                getString(com.solvefen.android.translation.R.string.very_good)
                        }

                        5f -> {
                            bindingDialog.ratingStarsText.text =
                                getString(com.solvefen.android.translation.R.string.excellent)
                        }
                    }
                }
            }

            bindingDialog.buttonLater.setSafeOnClickListener {
                // Later reports `ratingStatus` false and does not include the typed review or
                // stars.
                this.negativeCallBack?.invoke(rate.copy(ratingStatus = false))

                // When not dismissible, the callback still fires but the dialog stays open.
                if (this.dismissible)
                    dialogViewModel.hideDialog(
                        DialogConfig.RateAppDialogConfig(
                            rating = rate
                        )
                    )
            }
            bindingDialog.buttonSubmit.setSafeOnClickListener {
                // Review text and star count are read at click time, so a rating of 4 with text
                // "ok" yields `ratingStar` 4f and `ratingMessage` "ok".
                this.positiveCallBack?.invoke(
                    rate.copy(
                        ratingStatus = true,
                        ratingMessage = bindingDialog.reviewText.text.toString(),
                        ratingStar = bindingDialog.ratingStars.rating
                    )
                )

                if (this.dismissible)
                    dialogViewModel.hideDialog(
                        DialogConfig.RateAppDialogConfig(
                            rating = rate
                        )
                    )
            }
            // Cancel invokes no callback; it only requests hiding.
            bindingDialog.cancel.setSafeOnClickListener {
                if (this.dismissible)
                    dialogViewModel.hideDialog(
                        DialogConfig.RateAppDialogConfig(
                            rating = rate
                        )
                    )
            }

            // `INVISIBLE` hides the cancel view but keeps its layout space.
            bindingDialog.cancel.visibility = if (dismissible) View.VISIBLE else View.INVISIBLE
        }
        return dialog
    }

}
