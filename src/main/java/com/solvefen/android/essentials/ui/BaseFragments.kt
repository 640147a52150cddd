package com.solvefen.android.essentials.ui

import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModel
import androidx.viewbinding.ViewBinding
import com.google.android.material.bottomsheet.BottomSheetDialog

// The screens name their base under several names; each is the one ViewBindingDialogFragment.

abstract class BaseFragment<VB : ViewBinding, VM : ViewModel> : ViewBindingDialogFragment<VB, VM>()

abstract class BindingFragment<VB : ViewBinding, VM : ViewModel> : ViewBindingDialogFragment<VB, VM>()

abstract class HistoryFavoriteFragmentContainer<VB : ViewBinding, VM : ViewModel> : ViewBindingDialogFragment<VB, VM>()

abstract class BaseViewModelDialog<VB : ViewBinding, VM : ViewModel> : ViewBindingDialogFragment<VB, VM>()

abstract class BaseActionDialog<VB : ViewBinding, VM : ViewModel> : ViewBindingDialogFragment<VB, VM>()

abstract class DwBaseDialog<VB : ViewBinding, VM : ViewModel> : ViewBindingDialogFragment<VB, VM>()

/** Shown from the bottom of the screen. */
abstract class BaseBottomSheetDialog<VB : ViewBinding, VM : ViewModel> : ViewBindingDialogFragment<VB, VM>() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = BottomSheetDialog(requireContext(), theme)
}

/** A dialog that builds its own content in onCreateDialog. */
abstract class BaseDialog : DialogFragment()

abstract class BaseActivity<VB : ViewBinding> : ViewBindingActivity<VB>()
