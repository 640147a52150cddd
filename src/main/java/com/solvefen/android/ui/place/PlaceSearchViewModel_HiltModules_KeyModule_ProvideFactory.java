/*
 * Supplies the string key under which PlaceSearchViewModel is entered in the Hilt view model key
 * set, as named by the qualifier. The key comes from
 * PlaceSearchViewModel_HiltModules.KeyModule.provide() and is checked for null before use.
 */
package com.solvefen.android.ui.place;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class PlaceSearchViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static PlaceSearchViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Returns the one shared instance; the holder class delays creating it until create is first
    // called.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // A null result from the module method throws NullPointerException instead of being returned
    // as a key.
    return Preconditions.checkNotNullFromProvides(PlaceSearchViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final PlaceSearchViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PlaceSearchViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
