/*
 * Fills a PlaceSearchFragment's contextUtils field from a provider. injectMembers asks the
 * provider for a value on each call and hands it to the static helper, which assigns the field
 * directly.
 */
package com.solvefen.android.ui.place;

import com.solvefen.android.essentials.utils.ContextUtils;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class PlaceSearchFragment_MembersInjector implements MembersInjector<PlaceSearchFragment> {
  private final Provider<ContextUtils> contextUtilsProvider;

  public PlaceSearchFragment_MembersInjector(Provider<ContextUtils> contextUtilsProvider) {
    this.contextUtilsProvider = contextUtilsProvider;
  }

  public static MembersInjector<PlaceSearchFragment> create(
      Provider<ContextUtils> contextUtilsProvider) {
    return new PlaceSearchFragment_MembersInjector(contextUtilsProvider);
  }

  @Override
  public void injectMembers(PlaceSearchFragment instance) {
    // Queries the provider on every call, so the provider's own scoping decides whether fragments
    // share one ContextUtils.
    injectContextUtils(instance, contextUtilsProvider.get());
  }

  @InjectedFieldSignature("com.solvefen.android.ui.place.PlaceSearchFragment.contextUtils")
  public static void injectContextUtils(PlaceSearchFragment instance, ContextUtils contextUtils) {
    instance.contextUtils = contextUtils;
  }
}
