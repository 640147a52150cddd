/*
 * Declares the entry point, installed in Hilt's fragment component, through which Hilt injects
 * dependencies into a CountryDialog.
 */
package com.solvefen.android.ui.settings.countrydialog;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = CountryDialog.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface CountryDialog_GeneratedInjector {
  void injectCountryDialog(CountryDialog countryDialog);
}
