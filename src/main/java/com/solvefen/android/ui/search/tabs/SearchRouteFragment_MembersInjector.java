/*
 * Fills the contextUtils field of a SearchRouteFragment for Dagger: injectMembers takes a
 * ContextUtils from the provider and passes it to the static injectContextUtils, which writes the
 * field directly.
 */
package com.solvefen.android.ui.search.tabs;

import com.solvefen.android.essentials.utils.ContextUtils;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class SearchRouteFragment_MembersInjector implements MembersInjector<SearchRouteFragment> {
  private final Provider<ContextUtils> contextUtilsProvider;

  public SearchRouteFragment_MembersInjector(Provider<ContextUtils> contextUtilsProvider) {
    this.contextUtilsProvider = contextUtilsProvider;
  }

  public static MembersInjector<SearchRouteFragment> create(
      Provider<ContextUtils> contextUtilsProvider) {
    return new SearchRouteFragment_MembersInjector(contextUtilsProvider);
  }

  @Override
  public void injectMembers(SearchRouteFragment instance) {
    // get() runs again on every injection, so the provider's binding decides whether fragments
    // share one ContextUtils.
    injectContextUtils(instance, contextUtilsProvider.get());
  }

  @InjectedFieldSignature("com.solvefen.android.ui.search.tabs.SearchRouteFragment.contextUtils")
  public static void injectContextUtils(SearchRouteFragment instance, ContextUtils contextUtils) {
    instance.contextUtils = contextUtils;
  }
}
