/*
 * Implements Dagger's MembersInjector for RateAppDialog by setting its contextUtils field. The
 * value comes from a Provider passed in at construction, and create is a static factory that does
 * the same as the constructor.
 */
package com.solvefen.android.dialogs;

import com.solvefen.android.essentials.utils.ContextUtils;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class RateAppDialog_MembersInjector implements MembersInjector<RateAppDialog> {
  private final Provider<ContextUtils> contextUtilsProvider;

  public RateAppDialog_MembersInjector(Provider<ContextUtils> contextUtilsProvider) {
    this.contextUtilsProvider = contextUtilsProvider;
  }

  public static MembersInjector<RateAppDialog> create(
      Provider<ContextUtils> contextUtilsProvider) {
    return new RateAppDialog_MembersInjector(contextUtilsProvider);
  }

  @Override
  public void injectMembers(RateAppDialog instance) {
    // The provider is queried on every call, so the binding's scope decides whether dialogs share
    // one ContextUtils. If get throws, the field stays unset.
    injectContextUtils(instance, contextUtilsProvider.get());
  }

  @InjectedFieldSignature("com.solvefen.android.dialogs.RateAppDialog.contextUtils")
  public static void injectContextUtils(RateAppDialog instance, ContextUtils contextUtils) {
    // Writes the field directly, so RateAppDialog must keep contextUtils visible to this package.
    instance.contextUtils = contextUtils;
  }
}
