/*
 * Fills the contextUtils field of a DowngradeDialog: injectMembers takes a value from the stored
 * Provider and passes it to injectContextUtils, a static setter usable with any ContextUtils.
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
public final class DowngradeDialog_MembersInjector implements MembersInjector<DowngradeDialog> {
  private final Provider<ContextUtils> contextUtilsProvider;

  public DowngradeDialog_MembersInjector(Provider<ContextUtils> contextUtilsProvider) {
    this.contextUtilsProvider = contextUtilsProvider;
  }

  public static MembersInjector<DowngradeDialog> create(Provider<ContextUtils> contextUtilsProvider) {
    return new DowngradeDialog_MembersInjector(contextUtilsProvider);
  }

  @Override
  public void injectMembers(DowngradeDialog instance) {
    // The provider is queried anew on every injection.
    injectContextUtils(instance, contextUtilsProvider.get());
  }

  @InjectedFieldSignature("com.solvefen.android.dialogs.DowngradeDialog.contextUtils")
  public static void injectContextUtils(DowngradeDialog instance, ContextUtils contextUtils) {
    // This is a direct field write, so contextUtils in DowngradeDialog must be visible to this
    // package rather than private.
    instance.contextUtils = contextUtils;
  }
}
