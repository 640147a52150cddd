/*
 * Hilt entry point installed in the fragment component; its one method performs member injection
 * on a SettingFragment instance.
 */
package com.solvefen.android.ui.settings.setting;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = SettingFragment.class
)
@GeneratedEntryPoint
public interface SettingFragment_GeneratedInjector {
  void injectSettingFragment(SettingFragment settingFragment);
}
