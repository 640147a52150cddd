/*
 * A Hilt entry point in the fragment component. Its single method injects the dependencies of a
 * given StopEditDeleteFragmentDialog when the fragment asks for injection.
 */
package com.solvefen.android.dialogs;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = StopEditDeleteFragmentDialog.class
)
public interface StopEditDeleteFragmentDialog_GeneratedInjector {
  void injectStopEditDeleteFragmentDialog(StopEditDeleteFragmentDialog stopEditDeleteFragmentDialog);
}
