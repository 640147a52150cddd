package com.solvefen.android.essentials.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding

/**
*Base component that uses [ViewBinding].
 *By using [ViewBinding]Class, One can get advantages like Null safety, Type safety, etc
 */
abstract class ViewBindingFragment<VB : ViewBinding, VM : ViewModel> : Fragment() {
    lateinit var viewModel: VM
    val TAG: String = javaClass.simpleName
    private var _binding: VB? = null
    /**
     * Throws NullPointerException if read before onCreate or after onDestroy. Check
     * isViewBindingInitialised when unsure.
     */
    val binding: VB
        get() = _binding!!

    val screenHeight: Int
        get() = resources.displayMetrics.heightPixels

    val screenWidth: Int
        get() = resources.displayMetrics.widthPixels

    val isViewBindingInitialised: Boolean
        get() = _binding != null

    /**
     * The binding is cleared only in onDestroy, not in onDestroyView. If the view is recreated
     * while the fragment lives, onCreateView returns the same root again.
     */
    override fun onDestroy() {
        _binding = null
        super.onDestroy()
    }

    private fun init() {
        _binding = viewBinding
        // ViewModelProvider(this) scopes the ViewModel to this fragment.
        viewModel = ViewModelProvider(this)[viewModelClass]
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init()
    }

    /**
     * Returns the binding created in onCreate. The inflater and container are not used here.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return binding.root
    }

    /**
     * Once the view exists, the hooks run in this order: setUpViews, observeNavigationEvent, then
     * observeData.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpViews()
        observeNavigationEvent()
        observeData()
    }

    /** Class of the [ViewModel] created in [onCreate]. */
    abstract val viewModelClass: Class<VM>

    /** Binding that is created in [onCreate] and used as the fragment view. */
    abstract val viewBinding: VB

    /**
     * [setUpViews] is called in [onViewCreated] of the fragment to set up views.
     **/
    open fun setUpViews() {}

    /**
     * [observeData] function should be used to observe data
     * which was either initiated from UI or fetched from some other components
     */
    open fun observeData() {}

    /**
     * [observeNavigationEvent] is used to observe navigation events.
     **/
    open fun observeNavigationEvent() {}
}
