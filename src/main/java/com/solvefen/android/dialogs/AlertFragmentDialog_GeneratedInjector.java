/*
 * Hilt entry point in the fragment component that gives Hilt a method for injecting the fields of
 * an AlertFragmentDialog instance.
 */
package com.solvefen.android.dialogs;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = AlertFragmentDialog.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface AlertFragmentDialog_GeneratedInjector {
  void injectAlertFragmentDialog(AlertFragmentDialog alertFragmentDialog);
}
