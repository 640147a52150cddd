/*
 * Declares the entry point installed in Hilt's fragment component, through which that component
 * injects the members of a SearchRouteFragment.
 */
package com.solvefen.android.ui.search.tabs;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = SearchRouteFragment.class
)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface SearchRouteFragment_GeneratedInjector {
  void injectSearchRouteFragment(SearchRouteFragment searchRouteFragment);
}
