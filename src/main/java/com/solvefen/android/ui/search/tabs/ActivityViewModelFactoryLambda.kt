/*
 * Supplies the host activity's default ViewModel factory for the given fragment, each time it is
 * invoked.
 */
package com.solvefen.android.ui.search.tabs

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelFactoryLambda(private val fragment: Fragment) :
    Function0<ViewModelProvider.Factory> {
    /**
     * Throws if the fragment is not yet attached to an activity.
     */
    override fun invoke() = fragment.requireActivity().defaultViewModelProviderFactory
}
