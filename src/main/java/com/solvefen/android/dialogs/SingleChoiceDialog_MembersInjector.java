/*
 * Implements Dagger's MembersInjector for SingleChoiceDialog by setting its contextUtils field.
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
public final class SingleChoiceDialog_MembersInjector implements MembersInjector<SingleChoiceDialog> {
  private final Provider<ContextUtils> contextUtilsProvider;

  public SingleChoiceDialog_MembersInjector(Provider<ContextUtils> contextUtilsProvider) {
    this.contextUtilsProvider = contextUtilsProvider;
  }

  public static MembersInjector<SingleChoiceDialog> create(
      Provider<ContextUtils> contextUtilsProvider) {
    return new SingleChoiceDialog_MembersInjector(contextUtilsProvider);
  }

  @Override
  public void injectMembers(SingleChoiceDialog instance) {
    // The provider is queried on every call, so the binding's scope decides whether dialogs share
    // one ContextUtils. If get throws, the field stays unset.
    injectContextUtils(instance, contextUtilsProvider.get());
  }

  @InjectedFieldSignature("com.solvefen.android.dialogs.SingleChoiceDialog.contextUtils")
  public static void injectContextUtils(SingleChoiceDialog instance, ContextUtils contextUtils) {
    // Assigns the field directly, so SingleChoiceDialog must keep contextUtils non-private.
    instance.contextUtils = contextUtils;
  }
}
