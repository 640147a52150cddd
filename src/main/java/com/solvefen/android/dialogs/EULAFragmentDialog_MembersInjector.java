/*
 * Injects a ContextUtils into EULAFragmentDialog. The Provider captured at construction is read
 * once per injectMembers call, and the result goes through injectContextUtils, which writes the
 * field directly.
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
public final class EULAFragmentDialog_MembersInjector implements MembersInjector<EULAFragmentDialog> {
  private final Provider<ContextUtils> contextUtilsProvider;

  public EULAFragmentDialog_MembersInjector(Provider<ContextUtils> contextUtilsProvider) {
    this.contextUtilsProvider = contextUtilsProvider;
  }

  public static MembersInjector<EULAFragmentDialog> create(
      Provider<ContextUtils> contextUtilsProvider) {
    return new EULAFragmentDialog_MembersInjector(contextUtilsProvider);
  }

  @Override
  public void injectMembers(EULAFragmentDialog instance) {
    injectContextUtils(instance, contextUtilsProvider.get());
  }

  @InjectedFieldSignature("com.solvefen.android.dialogs.EULAFragmentDialog.contextUtils")
  public static void injectContextUtils(EULAFragmentDialog instance, ContextUtils contextUtils) {
    // The field is assigned without a check, so a null argument leaves contextUtils null; the
    // field must not be private for this write to compile.
    instance.contextUtils = contextUtils;
  }
}
