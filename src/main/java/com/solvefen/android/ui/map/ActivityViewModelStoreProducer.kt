/*
 * Gives the fragment its host activity's view-model store; requireActivity throws while the
 * fragment is detached.
 */
package com.solvefen.android.ui.map

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProducer(private val fragment: Fragment) :
    () -> ViewModelStore {
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
