/*
 * Supplies a single String from VehicleDialogViewModel_HiltModules.KeyModule.provide(), bound
 * under the qualifier named on the class. create() returns one shared instance, and both get() and
 * provide() reject a null result through checkNotNullFromProvides.
 */
package com.solvefen.android.ui.settings.vehicledialog;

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
public final class VehicleDialogViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static VehicleDialogViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(VehicleDialogViewModel_HiltModules.KeyModule.provide());
  }

  // The JVM initializes this holder class on first access, so the shared instance is built on the
  // first create() call.
  private static final class InstanceHolder {
    private static final VehicleDialogViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new VehicleDialogViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
