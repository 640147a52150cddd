/*
 * Supplies a ViewPager2 with four fragment pages in a fixed order by position, using the given
 * child fragment manager and lifecycle; the last two pages share one fragment type and differ only
 * in its boolean argument.
 */
package com.solvefen.android.ui.search.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.solvefen.android.ui.search.tabs.AreaFragment
import com.solvefen.android.ui.search.tabs.HistoryFavoriteFragment
import com.solvefen.android.ui.search.tabs.SearchRouteFragment

class SearchTabsAdapter(
    lifecycle: Lifecycle,
    childFragmentManager: FragmentManager
) : FragmentStateAdapter(childFragmentManager, lifecycle) {
    override fun getItemCount(): Int {
        // Must match the branches in createFragment, or a position reaches the throwing else.
        return 4
    }

    override fun createFragment(position: Int): Fragment {
        return when (position) {
            0 -> SearchRouteFragment.newInstance()
            1 -> AreaFragment.newInstance()
            2 -> HistoryFavoriteFragment.newInstance(true)
            3 -> HistoryFavoriteFragment.newInstance(false)
            else -> throw Exception()
        }
    }
}
