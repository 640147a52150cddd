/*
 * Supplies the String returned by AreaViewModel_HiltModules.KeyModule.provide under the
 * HiltViewModelMap.KeySet qualifier, which Hilt uses to collect view model keys.
 */
package com.solvefen.android.ui.search.tabs;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AreaViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static AreaViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  // checkNotNullFromProvides throws NullPointerException if the module returns null, so a null key
  // never reaches the set.
  public static String provide() {
    return Preconditions.checkNotNullFromProvides(AreaViewModel_HiltModules.KeyModule.provide());
  }

  // One stateless factory, created lazily when create() first runs.
  private static final class InstanceHolder {
    private static final AreaViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AreaViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
