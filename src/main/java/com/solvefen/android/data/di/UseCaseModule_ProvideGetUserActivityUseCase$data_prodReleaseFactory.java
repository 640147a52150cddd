/*
 * Supplies a GetUserActivityUseCase built by UseCaseModule from an application Context. get()
 * resolves the context and passes it through the static helper, which rejects a null result.
 */
package com.solvefen.android.data.di;

import android.content.Context;

import com.solvefen.android.domain.usecase.user.GetUserActivityUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Singleton scope is recorded, and the Context must be the application-context binding. No
 * instance is cached here, so sharing relies on any wrapper around this factory.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UseCaseModule_ProvideGetUserActivityUseCase$data_prodReleaseFactory implements Factory<GetUserActivityUseCase> {
  private final UseCaseModule module;

  private final Provider<Context> contextProvider;

  public UseCaseModule_ProvideGetUserActivityUseCase$data_prodReleaseFactory(UseCaseModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public GetUserActivityUseCase get() {
    // The context is resolved anew on each call.
    return provideGetUserActivityUseCase$data_prodRelease(module, contextProvider.get());
  }

  public static UseCaseModule_ProvideGetUserActivityUseCase$data_prodReleaseFactory create(
      UseCaseModule module, Provider<Context> contextProvider) {
    return new UseCaseModule_ProvideGetUserActivityUseCase$data_prodReleaseFactory(module, contextProvider);
  }

  public static GetUserActivityUseCase provideGetUserActivityUseCase$data_prodRelease(
      UseCaseModule instance, Context context) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideGetUserActivityUseCase$data_prodRelease(context));
  }
}
