/*
 * Hilt-injected fragment that hands its base class the search layout binding and the AreaViewModel
 * class.
 */
package com.solvefen.android.ui.search.tabs

import com.solvefen.android.essentials.ui.BaseFragment
import com.solvefen.presentation.databinding.FragmentSearchBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseFragment::class)
class FavoriteFragment : Hilt_FavoriteFragment() {
    /**
     * Inflated without a parent view, so the layout is not attached here.
     */
    override fun getViewBinding(): FragmentSearchBinding =
        FragmentSearchBinding.inflate(layoutInflater)

    override fun getViewModelClass() = AreaViewModel::class.java
}
