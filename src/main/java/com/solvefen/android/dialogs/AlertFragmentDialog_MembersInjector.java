/*
 * Sets the contextUtils field of an AlertFragmentDialog from a Provider held since construction.
 * injectMembers fetches a value and delegates to the static setter, which can also be called
 * directly with a ready value.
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
public final class AlertFragmentDialog_MembersInjector implements MembersInjector<AlertFragmentDialog> {
  private final Provider<ContextUtils> contextUtilsProvider;

  public AlertFragmentDialog_MembersInjector(Provider<ContextUtils> contextUtilsProvider) {
    this.contextUtilsProvider = contextUtilsProvider;
  }

  public static MembersInjector<AlertFragmentDialog> create(
      Provider<ContextUtils> contextUtilsProvider) {
    return new AlertFragmentDialog_MembersInjector(contextUtilsProvider);
  }

  @Override
  public void injectMembers(AlertFragmentDialog instance) {
    // get() is called anew on each injection; whether this yields a shared or a fresh ContextUtils
    // depends on how the provider is bound.
    injectContextUtils(instance, contextUtilsProvider.get());
  }

  @InjectedFieldSignature("com.solvefen.android.dialogs.AlertFragmentDialog.contextUtils")
  public static void injectContextUtils(AlertFragmentDialog instance, ContextUtils contextUtils) {
    instance.contextUtils = contextUtils;
  }
}
