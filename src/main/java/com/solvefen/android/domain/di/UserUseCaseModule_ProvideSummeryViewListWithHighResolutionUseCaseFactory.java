/*
 * Creates SummeryViewListWithHighResolutionUseCase objects for Dagger from a CoroutineDispatcher
 * and Logs. get() resolves both providers in that order and passes them to the static provide
 * method. That method calls UserUseCaseModule.INSTANCE and rejects a null result.
 */
package com.solvefen.android.domain.di;

import com.solvefen.android.domain.logs.Logs;
import com.solvefen.android.domain.usecase.summary.SummeryViewListWithHighResolutionUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Records the Singleton scope and the IoDispatcher qualifier as metadata, while each get() here
 * still calls the module anew.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.solvefen.android.domain.di.IoDispatcher")
@DaggerGenerated
public final class UserUseCaseModule_ProvideSummeryViewListWithHighResolutionUseCaseFactory implements Factory<SummeryViewListWithHighResolutionUseCase> {
  /**
   * Kept as a provider, so the dispatcher is looked up only inside get().
   */
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  private final Provider<Logs> logsProvider;

  public UserUseCaseModule_ProvideSummeryViewListWithHighResolutionUseCaseFactory(
      Provider<CoroutineDispatcher> dispatcherProvider, Provider<Logs> logsProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.logsProvider = logsProvider;
  }

  @Override
  public SummeryViewListWithHighResolutionUseCase get() {
    // Each call resolves the dispatcher, then logs, then builds through the module, with nothing
    // reused between calls.
    return provideSummeryViewListWithHighResolutionUseCase(dispatcherProvider.get(), logsProvider.get());
  }

  public static UserUseCaseModule_ProvideSummeryViewListWithHighResolutionUseCaseFactory create(
      Provider<CoroutineDispatcher> dispatcherProvider, Provider<Logs> logsProvider) {
    // Stores both providers unresolved, just as the constructor does.
    return new UserUseCaseModule_ProvideSummeryViewListWithHighResolutionUseCaseFactory(dispatcherProvider, logsProvider);
  }

  /**
   * Can be called directly with already-resolved dependencies.
   */
  public static SummeryViewListWithHighResolutionUseCase provideSummeryViewListWithHighResolutionUseCase(
      CoroutineDispatcher dispatcher, Logs logs) {
    // The arguments must be in the module's (dispatcher, logs) order, and a null result makes
    // checkNotNullFromProvides throw a NullPointerException.
    return Preconditions.checkNotNullFromProvides(UserUseCaseModule.INSTANCE.provideSummeryViewListWithHighResolutionUseCase(dispatcher, logs));
  }
}
