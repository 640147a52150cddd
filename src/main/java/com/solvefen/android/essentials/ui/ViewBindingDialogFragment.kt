package com.solvefen.android.essentials.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding

/**
 * Base component that uses [ViewBinding] and a [ViewModel], like [ViewBindingFragment]. As a
 * DialogFragment it is shown as a dialog, or as a plain fragment when added into a container.
 */
abstract class ViewBindingDialogFragment<VB : ViewBinding, VM : ViewModel> : DialogFragment() {
    lateinit var viewModel: VM
    val TAG: String = javaClass.simpleName
    private var _binding: VB? = null

    /** Throws NullPointerException if read before onCreate or after onDestroy. */
    val binding: VB
        get() = _binding!!

    val screenHeight: Int
        get() = resources.displayMetrics.heightPixels

    val screenWidth: Int
        get() = resources.displayMetrics.widthPixels

    fun isViewBindingInitialised(): Boolean = _binding != null

    override fun onDestroy() {
        _binding = null
        super.onDestroy()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = getViewBinding()
        viewModel = ViewModelProvider(this)[getViewModelClass()]
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return binding.root
    }

    /** Hooks run in this order once the view exists: setUpViews, observeNavigationEvent, observeData. */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpViews()
        observeNavigationEvent()
        observeData()
    }

    /** Binding that is created in [onCreate] and used as the fragment view. */
    abstract fun getViewBinding(): VB

    /** Class of the [ViewModel] created in [onCreate]. */
    abstract fun getViewModelClass(): Class<VM>

    open fun setUpViews() {}

    open fun observeData() {}

    open fun observeNavigationEvent() {}
}
