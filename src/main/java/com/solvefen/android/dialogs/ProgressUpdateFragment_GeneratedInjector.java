/*
 * Entry point that Hilt installs in the fragment component so it can inject the fields of a
 * ProgressUpdateFragment.
 */
package com.solvefen.android.dialogs;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ProgressUpdateFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ProgressUpdateFragment_GeneratedInjector {
  void injectProgressUpdateFragment(ProgressUpdateFragment progressUpdateFragment);
}
