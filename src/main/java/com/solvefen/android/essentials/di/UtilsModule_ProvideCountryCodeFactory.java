/*
 * Builds CountryCodeConvertUtils from the application Context and the Logs service, passing both
 * to UtilsModule.INSTANCE.provideCountryCode. Both providers are resolved again on each get():
 * context first, then logs, because Java evaluates arguments left to right.
 */
package com.solvefen.android.essentials.di;

import android.content.Context;

import com.solvefen.android.domain.logs.Logs;
import com.solvefen.android.essentials.utils.CountryCodeConvertUtils;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The ApplicationContext qualifier applies to the Context dependency. Logs is unqualified, and no
 * scope is recorded, so every get() builds a new converter.
 */
@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class UtilsModule_ProvideCountryCodeFactory implements Factory<CountryCodeConvertUtils> {
  private final Provider<Context> contextProvider;

  private final Provider<Logs> logsProvider;

  public UtilsModule_ProvideCountryCodeFactory(Provider<Context> contextProvider,
      Provider<Logs> logsProvider) {
    this.contextProvider = contextProvider;
    this.logsProvider = logsProvider;
  }

  @Override
  public CountryCodeConvertUtils get() {
    return provideCountryCode(contextProvider.get(), logsProvider.get());
  }

  public static UtilsModule_ProvideCountryCodeFactory create(Provider<Context> contextProvider,
      Provider<Logs> logsProvider) {
    return new UtilsModule_ProvideCountryCodeFactory(contextProvider, logsProvider);
  }

  public static CountryCodeConvertUtils provideCountryCode(Context context, Logs logs) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(UtilsModule.INSTANCE.provideCountryCode(context, logs));
  }
}
