/*
 * Declares the entry point that Hilt installs in the fragment component; that component implements
 * injectTimePickerDialog to fill the dialog's injected members.
 */
package com.solvefen.android.ui.search.picker;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = TimePickerDialog.class
)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface TimePickerDialog_GeneratedInjector {
  void injectTimePickerDialog(TimePickerDialog timePickerDialog);
}
