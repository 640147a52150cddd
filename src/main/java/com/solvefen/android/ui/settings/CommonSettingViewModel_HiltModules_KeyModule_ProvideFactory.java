/*
 * Supplies the String key returned by CommonSettingViewModel_HiltModules.KeyModule.provide to
 * Dagger. The factory has no fields, so create returns one shared instance from InstanceHolder
 * instead of allocating a new one on each call.
 */
package com.solvefen.android.ui.settings;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class CommonSettingViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static CommonSettingViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(CommonSettingViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The JVM initializes INSTANCE only when create first touches this nested class, and Java class
   * initialization happens once and is thread-safe.
   */
  public static final class InstanceHolder {
    private static final CommonSettingViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CommonSettingViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
