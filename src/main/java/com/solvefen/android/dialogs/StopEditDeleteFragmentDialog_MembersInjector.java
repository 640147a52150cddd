/*
 * Implements Dagger's MembersInjector for StopEditDeleteFragmentDialog by setting its contextUtils
 * field. The value comes from a Provider passed in at construction, and the static create does the
 * same as the constructor. The static injectContextUtils can also be called alone with a
 * ContextUtils already in hand.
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
public final class StopEditDeleteFragmentDialog_MembersInjector implements MembersInjector<StopEditDeleteFragmentDialog> {
  private final Provider<ContextUtils> contextUtilsProvider;

  public StopEditDeleteFragmentDialog_MembersInjector(
      Provider<ContextUtils> contextUtilsProvider) {
    this.contextUtilsProvider = contextUtilsProvider;
  }

  public static MembersInjector<StopEditDeleteFragmentDialog> create(
      Provider<ContextUtils> contextUtilsProvider) {
    return new StopEditDeleteFragmentDialog_MembersInjector(contextUtilsProvider);
  }

  @Override
  public void injectMembers(StopEditDeleteFragmentDialog instance) {
    // The provider is queried on every call, so the binding's scope decides sharing. If get
    // throws, the field stays unset.
    injectContextUtils(instance, contextUtilsProvider.get());
  }

  @InjectedFieldSignature("com.solvefen.android.dialogs.StopEditDeleteFragmentDialog.contextUtils")
  public static void injectContextUtils(StopEditDeleteFragmentDialog instance,
      ContextUtils contextUtils) {
    // Assigns the field directly, so StopEditDeleteFragmentDialog must keep contextUtils
    // non-private.
    instance.contextUtils = contextUtils;
  }
}
