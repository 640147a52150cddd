/*
 * Hilt entry point, installed in the fragment component; calling injectMainSettingFragment fills
 * the given MainSettingFragment's injected fields.
 */
package com.solvefen.android.ui.settings;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = MainSettingFragment.class
)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface MainSettingFragment_GeneratedInjector {
  void injectMainSettingFragment(MainSettingFragment unsafeCastedUncheckedTmp);
}
