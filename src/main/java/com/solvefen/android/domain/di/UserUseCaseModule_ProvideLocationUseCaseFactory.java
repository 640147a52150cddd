/*
 * Supplies LocationUseCase instances from the application Context and a Logs object. get()
 * resolves the context before the logs and passes both through the static provide method to
 * UserUseCaseModule.INSTANCE. The module must return a non-null use case.
 */
package com.solvefen.android.domain.di;

import android.content.Context;

import com.solvefen.android.domain.logs.Logs;
import com.solvefen.android.domain.usecase.location.LocationUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The recorded qualifier is Hilt's ApplicationContext, so the Context handed in is the one bound
 * under that qualifier.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class UserUseCaseModule_ProvideLocationUseCaseFactory implements Factory<LocationUseCase> {
  private final Provider<Context> contextProvider;

  private final Provider<Logs> logsProvider;

  public UserUseCaseModule_ProvideLocationUseCaseFactory(Provider<Context> contextProvider,
      Provider<Logs> logsProvider) {
    this.contextProvider = contextProvider;
    this.logsProvider = logsProvider;
  }

  @Override
  public LocationUseCase get() {
    return provideLocationUseCase(contextProvider.get(), logsProvider.get());
  }

  public static UserUseCaseModule_ProvideLocationUseCaseFactory create(
      Provider<Context> contextProvider, Provider<Logs> logsProvider) {
    return new UserUseCaseModule_ProvideLocationUseCaseFactory(contextProvider, logsProvider);
  }

  public static LocationUseCase provideLocationUseCase(Context context, Logs logs) {
    // A null result from the module throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(UserUseCaseModule.INSTANCE.provideLocationUseCase(context, logs));
  }
}
