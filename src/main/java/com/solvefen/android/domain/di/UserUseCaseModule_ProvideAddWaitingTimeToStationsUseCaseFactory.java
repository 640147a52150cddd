/*
 * Produces an AddWaitingTimeToStationsUseCase whose only input is the IoDispatcher-qualified
 * coroutine dispatcher, which it hands to UserUseCaseModule's provider method.
 */
package com.solvefen.android.domain.di;

import com.solvefen.android.domain.usecase.station.AddWaitingTimeToStationsUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.solvefen.android.domain.di.IoDispatcher")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UserUseCaseModule_ProvideAddWaitingTimeToStationsUseCaseFactory implements Factory<AddWaitingTimeToStationsUseCase> {
  // Held as a Provider so the dispatcher is looked up when get() runs, not when the factory is
  // built.
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public UserUseCaseModule_ProvideAddWaitingTimeToStationsUseCaseFactory(
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public AddWaitingTimeToStationsUseCase get() {
    // Each call resolves the dispatcher again and asks the module for a use case; no instance is
    // kept here.
    return provideAddWaitingTimeToStationsUseCase(dispatcherProvider.get());
  }

  public static UserUseCaseModule_ProvideAddWaitingTimeToStationsUseCaseFactory create(
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new UserUseCaseModule_ProvideAddWaitingTimeToStationsUseCaseFactory(dispatcherProvider);
  }

  public static AddWaitingTimeToStationsUseCase provideAddWaitingTimeToStationsUseCase(
      CoroutineDispatcher dispatcher) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // callers never receive null.
    return Preconditions.checkNotNullFromProvides(UserUseCaseModule.INSTANCE.provideAddWaitingTimeToStationsUseCase(dispatcher));
  }
}
