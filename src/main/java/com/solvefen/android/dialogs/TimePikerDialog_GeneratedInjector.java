/*
 * A Hilt entry point in the fragment component. Its single method injects the dependencies of a
 * given TimePikerDialog.
 */
package com.solvefen.android.dialogs;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = TimePikerDialog.class
)
public interface TimePikerDialog_GeneratedInjector {
  void injectTimePikerDialog(TimePikerDialog timePikerDialog);
}
