/*
 * Declares the entry point installed in Hilt's fragment component; through it the component
 * injects the members of a HistoryFavoriteFragment instance.
 */
package com.solvefen.android.ui.search.tabs;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = HistoryFavoriteFragment.class
)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface HistoryFavoriteFragment_GeneratedInjector {
  void injectHistoryFavoriteFragment(HistoryFavoriteFragment historyFavoriteFragment);
}
