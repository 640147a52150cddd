/*
 * Points ViewModel lookups at the hosting activity's store, which scopes them to the activity; it
 * throws if the fragment is detached.
 */
package com.solvefen.android.ui.search.tabs

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProvider3(
    private val fragment: Fragment,
) : Function0<ViewModelStore> {

    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
