/*
 * Hilt entry point in FragmentComponent naming the method through which Hilt injects the fields of
 * a ProgressDialog.
 */
package com.solvefen.android.dialogs;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ProgressDialog.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ProgressDialog_GeneratedInjector {
  void injectProgressDialog(ProgressDialog progressDialog);
}
