/*
 * Declares the entry point, installed in Hilt's FragmentComponent, through which that component
 * injects dependencies into a SpeedFilterDialog.
 */
package com.solvefen.android.ui.settings.speedfilter;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = SpeedFilterDialog.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface SpeedFilterDialog_GeneratedInjector {
  void injectSpeedFilterDialog(SpeedFilterDialog speedFilterDialog);
}
