/*
 * Hilt entry point for the fragment component, declaring how Hilt injects fields into an
 * InfoDialogFragment instance.
 */
package com.solvefen.android.dialogs;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = InfoDialogFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface InfoDialogFragment_GeneratedInjector {
  void injectInfoDialogFragment(InfoDialogFragment infoDialogFragment);
}
