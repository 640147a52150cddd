/*
 * Supplies the String key under which SpeedFilterDialogViewModel is listed in Hilt's view-model
 * key set, taken from KeyModule.provide(). create returns one shared instance kept in
 * InstanceHolder, and get delegates to the static provide.
 */
package com.solvefen.android.ui.settings.speedfilter;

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
public final class SpeedFilterDialogViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SpeedFilterDialogViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so no null
    // key enters the set.
    return Preconditions.checkNotNullFromProvides(SpeedFilterDialogViewModel_HiltModules.KeyModule.provide());
  }

  public static final class InstanceHolder {
    /**
     * Created when InstanceHolder is first initialized, which the JVM does once, on the first
     * create call.
     */
    private static final SpeedFilterDialogViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SpeedFilterDialogViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
