/*
 * Declares the entry point, installed in Hilt's FragmentComponent, through which that component
 * injects dependencies into a UnitFragment.
 */
package com.solvefen.android.ui.settings.unit;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = UnitFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface UnitFragment_GeneratedInjector {
  void injectUnitFragment(UnitFragment unitFragment);
}
