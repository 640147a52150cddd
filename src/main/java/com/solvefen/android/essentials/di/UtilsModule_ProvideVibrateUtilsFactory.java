/*
 * Produces VibratorUtils from the application Context through
 * UtilsModule.INSTANCE.provideVibrateUtils. It has the same shape as the ContextUtils factory: one
 * provider, resolved on every get(), with no scope.
 */
package com.solvefen.android.essentials.di;

import android.content.Context;

import com.solvefen.android.essentials.utils.VibratorUtils;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class UtilsModule_ProvideVibrateUtilsFactory implements Factory<VibratorUtils> {
  private final Provider<Context> contextProvider;

  public UtilsModule_ProvideVibrateUtilsFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public VibratorUtils get() {
    return provideVibrateUtils(contextProvider.get());
  }

  /**
   * Returns a new factory on each call. Only the argument-free factories in this package, the
   * delegate and key factories, share a single holder instance.
   */
  public static UtilsModule_ProvideVibrateUtilsFactory create(Provider<Context> contextProvider) {
    return new UtilsModule_ProvideVibrateUtilsFactory(contextProvider);
  }

  public static VibratorUtils provideVibrateUtils(Context context) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(UtilsModule.INSTANCE.provideVibrateUtils(context));
  }
}
