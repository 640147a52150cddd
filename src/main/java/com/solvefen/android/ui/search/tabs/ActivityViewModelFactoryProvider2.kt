/*
 * Hands out the hosting activity's default ViewModel factory, read on each call, so the fragment
 * must be attached when it is invoked.
 */
package com.solvefen.android.ui.search.tabs

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelFactoryProvider2(
    private val fragment: Fragment,
) : Function0<ViewModelProvider.Factory> {

    override fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
