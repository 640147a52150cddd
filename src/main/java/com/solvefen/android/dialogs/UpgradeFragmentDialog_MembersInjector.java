/*
 * Implements Dagger's MembersInjector for UpgradeFragmentDialog by setting its contextUtils field.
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
public final class UpgradeFragmentDialog_MembersInjector implements MembersInjector<UpgradeFragmentDialog> {
  private final Provider<ContextUtils> contextUtilsProvider;

  public UpgradeFragmentDialog_MembersInjector(Provider<ContextUtils> contextUtilsProvider) {
    this.contextUtilsProvider = contextUtilsProvider;
  }

  public static MembersInjector<UpgradeFragmentDialog> create(
      Provider<ContextUtils> contextUtilsProvider) {
    return new UpgradeFragmentDialog_MembersInjector(contextUtilsProvider);
  }

  @Override
  public void injectMembers(UpgradeFragmentDialog instance) {
    // The provider is queried on every call, so the binding's scope decides whether dialogs share
    // one ContextUtils. If get throws, the field stays unset.
    injectContextUtils(instance, contextUtilsProvider.get());
  }

  @InjectedFieldSignature("com.solvefen.android.dialogs.UpgradeFragmentDialog.contextUtils")
  public static void injectContextUtils(UpgradeFragmentDialog instance, ContextUtils contextUtils) {
    // Assigns the field directly, so UpgradeFragmentDialog must keep contextUtils non-private.
    instance.contextUtils = contextUtils;
  }
}
