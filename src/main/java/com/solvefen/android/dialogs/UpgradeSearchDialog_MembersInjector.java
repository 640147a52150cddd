/*
 * Implements Dagger's MembersInjector for UpgradeSearchDialog by setting its contextUtils field.
 * The value comes from a Provider passed in at construction, and create is a static factory that
 * does the same as the constructor.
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
public final class UpgradeSearchDialog_MembersInjector implements MembersInjector<UpgradeSearchDialog> {
  private final Provider<ContextUtils> contextUtilsProvider;

  public UpgradeSearchDialog_MembersInjector(Provider<ContextUtils> contextUtilsProvider) {
    this.contextUtilsProvider = contextUtilsProvider;
  }

  public static MembersInjector<UpgradeSearchDialog> create(
      Provider<ContextUtils> contextUtilsProvider) {
    return new UpgradeSearchDialog_MembersInjector(contextUtilsProvider);
  }

  @Override
  public void injectMembers(UpgradeSearchDialog instance) {
    // The provider is queried on every call, so the binding's scope decides whether dialogs share
    // one ContextUtils. If get throws, the field stays unset.
    injectContextUtils(instance, contextUtilsProvider.get());
  }

  @InjectedFieldSignature("com.solvefen.android.dialogs.UpgradeSearchDialog.contextUtils")
  public static void injectContextUtils(UpgradeSearchDialog instance, ContextUtils contextUtils) {
    // Assigns the field directly, so UpgradeSearchDialog must keep contextUtils non-private.
    instance.contextUtils = contextUtils;
  }
}
