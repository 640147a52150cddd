/*
 * Hilt entry point installed in the fragment component; its single method performs member
 * injection on an AdvanceSettingFragment instance.
 */
package com.solvefen.android.ui.settings.setting;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = AdvanceSettingFragment.class
)
@GeneratedEntryPoint
public interface AdvanceSettingFragment_GeneratedInjector {
  void injectAdvanceSettingFragment(AdvanceSettingFragment advanceSettingFragment);
}
