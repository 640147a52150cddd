/*
 * Fills the contextUtils field of a MainSettingFragment for Dagger. injectMembers gets a
 * ContextUtils from the stored provider and passes it to the static injectContextUtils, which
 * assigns the field directly.
 */
package com.solvefen.android.ui.settings;

import com.solvefen.android.essentials.utils.ContextUtils;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class MainSettingFragment_MembersInjector implements MembersInjector<MainSettingFragment> {
  private final Provider<ContextUtils> contextUtilsProvider;

  public MainSettingFragment_MembersInjector(Provider<ContextUtils> contextUtilsProvider) {
    this.contextUtilsProvider = contextUtilsProvider;
  }

  public static MembersInjector<MainSettingFragment> create(
      Provider<ContextUtils> contextUtilsProvider) {
    return new MainSettingFragment_MembersInjector(contextUtilsProvider);
  }

  @Override
  public void injectMembers(MainSettingFragment instance) {
    // The provider is asked again on every injection, so its binding decides whether fragments
    // share one ContextUtils.
    injectContextUtils(instance, contextUtilsProvider.get());
  }

  @InjectedFieldSignature("com.solvefen.android.ui.settings.MainSettingFragment.contextUtils")
  public static void injectContextUtils(MainSettingFragment instance, ContextUtils contextUtils) {
    instance.contextUtils = contextUtils;
  }
}
