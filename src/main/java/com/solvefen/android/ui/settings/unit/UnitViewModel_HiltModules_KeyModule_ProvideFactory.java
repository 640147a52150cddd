/*
 * Supplies the String key under which UnitViewModel is listed in Hilt's view-model key set, taken
 * from UnitViewModel_HiltModules.KeyModule.provide(). create hands out one stateless instance from
 * InstanceHolder, and get delegates to the static provide.
 */
package com.solvefen.android.ui.settings.unit;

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
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class UnitViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static UnitViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws NullPointerException if the module yields null, which keeps null out of the key set.
    return Preconditions.checkNotNullFromProvides(UnitViewModel_HiltModules.KeyModule.provide());
  }

  public static final class InstanceHolder {
    /**
     * The JVM initializes the holder class once, on the first create call, so every caller shares
     * this single instance.
     */
    private static final UnitViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new UnitViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
