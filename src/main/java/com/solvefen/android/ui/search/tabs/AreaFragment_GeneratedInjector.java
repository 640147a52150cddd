/*
 * Declares the entry point installed in Hilt's fragment component, through which that component
 * injects the members of an AreaFragment.
 */
package com.solvefen.android.ui.search.tabs;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = AreaFragment.class
)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface AreaFragment_GeneratedInjector {
  void injectAreaFragment(AreaFragment areaFragment);
}
