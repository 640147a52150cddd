/*
 * Provides, under Hilt's view model key set qualifier, the String key from
 * MainSettingViewModel_HiltModules.KeyModule.provide(). get() and provide() return the same value,
 * and create() always hands out one shared factory.
 */
package com.solvefen.android.ui.settings;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
@ScopeMetadata
public final class MainSettingViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static MainSettingViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.getInstance();
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the module returns null, so no null key is ever supplied.
    return Preconditions.checkNotNullFromProvides(MainSettingViewModel_HiltModules.KeyModule.provide());
  }

  public static final class InstanceHolder {
    /**
     * Built once, when InstanceHolder is first initialized by the first create() call. Every later
     * caller gets this same object.
     */
    private static final MainSettingViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MainSettingViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }

    public static MainSettingViewModel_HiltModules_KeyModule_ProvideFactory getInstance() {
      return INSTANCE;
    }
  }
}
