/*
 * Entry point, installed in Hilt's FragmentComponent, through which Hilt injects the fields of a
 * DowngradeDialog.
 */
package com.solvefen.android.dialogs;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = DowngradeDialog.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface DowngradeDialog_GeneratedInjector {
  void injectDowngradeDialog(DowngradeDialog downgradeDialog);
}
