/*
 * A Hilt entry point in the fragment component. Its single method injects the dependencies of a
 * given RateAppDialog.
 */
package com.solvefen.android.dialogs;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = RateAppDialog.class
)
public interface RateAppDialog_GeneratedInjector {
  void injectRateAppDialog(RateAppDialog rateAppDialog);
}
