/*
 * Supplies, as a String, the key under which Hilt's view model map records ImageSliderViewModel,
 * taken from ImageSliderViewModel_HiltModules.KeyModule.provide. create returns one shared
 * instance held in a nested class, which is built on first access.
 */
package com.solvefen.android.ui.settings.imageslider;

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
public final class ImageSliderViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ImageSliderViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // A null key throws here instead of being handed on to the map.
    return Preconditions.checkNotNullFromProvides(ImageSliderViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final ImageSliderViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ImageSliderViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
