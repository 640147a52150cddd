package com.solvefen.android.ui.search.tabs

import com.solvefen.presentation.databinding.FragmentSearchBinding
import dagger.hilt.android.AndroidEntryPoint

/**
 * Hilt requires this annotation before the fragment can receive injected dependencies.
 */
@AndroidEntryPoint
class FavoriteFragment : BaseFragment<FragmentSearchBinding, AreaViewModel>() {
    /**
     * Reuses the search screen's layout; no favorites-specific binding is inflated.
     */
    override fun getViewBinding(): FragmentSearchBinding =
        FragmentSearchBinding.inflate(layoutInflater)

    override fun getViewModelClass() = AreaViewModel::class.java
}
