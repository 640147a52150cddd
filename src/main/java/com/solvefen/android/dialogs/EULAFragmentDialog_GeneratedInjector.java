/*
 * Hilt entry point in FragmentComponent declaring the method Hilt calls to inject an
 * EULAFragmentDialog's fields.
 */
package com.solvefen.android.dialogs;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = EULAFragmentDialog.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface EULAFragmentDialog_GeneratedInjector {
  void injectEULAFragmentDialog(EULAFragmentDialog eULAFragmentDialog);
}
