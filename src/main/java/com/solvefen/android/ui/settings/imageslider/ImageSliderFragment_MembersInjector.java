/*
 * Fills the contextUtils field of an ImageSliderFragment for Dagger. injectMembers asks the
 * provider for a ContextUtils on each call and hands it to the static injectContextUtils, which
 * writes the field directly. For that direct write to compile, the field cannot be private.
 */
package com.solvefen.android.ui.settings.imageslider;

import com.solvefen.android.essentials.utils.ContextUtils;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ImageSliderFragment_MembersInjector implements MembersInjector<ImageSliderFragment> {
  private final Provider<ContextUtils> contextUtilsProvider;

  public ImageSliderFragment_MembersInjector(Provider<ContextUtils> contextUtilsProvider) {
    this.contextUtilsProvider = contextUtilsProvider;
  }

  public static MembersInjector<ImageSliderFragment> create(
      Provider<ContextUtils> contextUtilsProvider) {
    return new ImageSliderFragment_MembersInjector(contextUtilsProvider);
  }

  @Override
  public void injectMembers(ImageSliderFragment instance) {
    // A fresh get() runs per injection; whether the same ContextUtils comes back depends on the
    // provider's binding.
    injectContextUtils(instance, contextUtilsProvider.get());
  }

  @InjectedFieldSignature("com.solvefen.android.ui.settings.imageslider.ImageSliderFragment.contextUtils")
  public static void injectContextUtils(ImageSliderFragment instance, ContextUtils contextUtils) {
    instance.contextUtils = contextUtils;
  }
}
