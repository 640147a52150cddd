/*
 * Fills the injected contextUtils field of a SubscriptionFragment. The provider is stored when the
 * injector is built and is asked for a value only when injectMembers runs. That value is then
 * handed to the static injectContextUtils setter, which callers holding a ContextUtils can also
 * call directly.
 */
package com.solvefen.android.ui.subscription;

import com.solvefen.android.essentials.utils.ContextUtils;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class SubscriptionFragment_MembersInjector implements MembersInjector<SubscriptionFragment> {
  private final Provider<ContextUtils> contextUtilsProvider;

  public SubscriptionFragment_MembersInjector(Provider<ContextUtils> contextUtilsProvider) {
    this.contextUtilsProvider = contextUtilsProvider;
  }

  public static MembersInjector<SubscriptionFragment> create(
      Provider<ContextUtils> contextUtilsProvider) {
    return new SubscriptionFragment_MembersInjector(contextUtilsProvider);
  }

  @Override
  public void injectMembers(SubscriptionFragment instance) {
    injectContextUtils(instance, contextUtilsProvider.get());
  }

  @InjectedFieldSignature("com.solvefen.android.ui.subscription.SubscriptionFragment.contextUtils")
  public static void injectContextUtils(SubscriptionFragment instance, ContextUtils contextUtils) {
    // Writes the field directly from another class, so the field must be reachable from this
    // package and cannot be private.
    instance.contextUtils = contextUtils;
  }
}
