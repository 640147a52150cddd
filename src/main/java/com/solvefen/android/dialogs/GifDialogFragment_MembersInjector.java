/*
 * Supplies GifDialogFragment with its ContextUtils. create and the constructor both just store the
 * Provider; injectMembers pulls a value from it and hands it to the static injectContextUtils.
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
public final class GifDialogFragment_MembersInjector implements MembersInjector<GifDialogFragment> {
  private final Provider<ContextUtils> contextUtilsProvider;

  public GifDialogFragment_MembersInjector(Provider<ContextUtils> contextUtilsProvider) {
    this.contextUtilsProvider = contextUtilsProvider;
  }

  public static MembersInjector<GifDialogFragment> create(
      Provider<ContextUtils> contextUtilsProvider) {
    return new GifDialogFragment_MembersInjector(contextUtilsProvider);
  }

  @Override
  public void injectMembers(GifDialogFragment instance) {
    // get() runs on each injection, so injecting the same fragment twice asks the provider twice
    // and overwrites the field.
    injectContextUtils(instance, contextUtilsProvider.get());
  }

  @InjectedFieldSignature("com.solvefen.android.dialogs.GifDialogFragment.contextUtils")
  public static void injectContextUtils(GifDialogFragment instance, ContextUtils contextUtils) {
    // Plain assignment with no null check.
    instance.contextUtils = contextUtils;
  }
}
