/*
 * Supplies the String key that registers RouteLoadViewModel in Hilt's view model key set. It
 * mirrors the MainViewModel key factory but reads
 * RouteLoadViewModel_HiltModules.KeyModule.provide().
 */
package com.solvefen.android.essentials.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class RouteLoadViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static RouteLoadViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // A null key fails here with NullPointerException rather than entering the set.
    return Preconditions.checkNotNullFromProvides(RouteLoadViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * create() returns this shared instance. The JVM initializes it once on first access, and this
   * code takes no locks.
   */
  public static final class InstanceHolder {
    private static final RouteLoadViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RouteLoadViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {}
  }
}
