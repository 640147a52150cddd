/*
 * Assembles a FindAutoCompletePlacesUseCase from a CityRepository, the IoDispatcher-qualified
 * coroutine dispatcher, two place-lookup use cases and a Logs instance. The constructor stores
 * five providers without resolving them. get() resolves them in field order and hands the values
 * to the static provide method, which calls UserUseCaseModule and throws a NullPointerException if
 * the result is null. The two lookup use cases are inputs here, so building this use case also
 * builds both of them through their own providers.
 */
package com.solvefen.android.domain.di;

import com.solvefen.android.domain.logs.Logs;
import com.solvefen.android.domain.repository.CityRepository;
import com.solvefen.android.domain.usecase.place.FindAutoCompletePlacesUseCase;
import com.solvefen.android.domain.usecase.place.FindPlacesFromApiUseCase;
import com.solvefen.android.domain.usecase.place.FindPlacesFromDBGoogleUseCase;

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
public final class UserUseCaseModule_ProvideFindAutoCompletePlacesUseCaseFactory implements Factory<FindAutoCompletePlacesUseCase> {
  private final Provider<CityRepository> cityRepositoryProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  // Each nested use case is taken as a provider and resolved anew whenever get() runs.
  private final Provider<FindPlacesFromDBGoogleUseCase> findPlacesFromDBGoogleUseCaseProvider;

  private final Provider<FindPlacesFromApiUseCase> findPlacesFromApiUseCaseProvider;

  private final Provider<Logs> logsProvider;

  public UserUseCaseModule_ProvideFindAutoCompletePlacesUseCaseFactory(
      Provider<CityRepository> cityRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<FindPlacesFromDBGoogleUseCase> findPlacesFromDBGoogleUseCaseProvider,
      Provider<FindPlacesFromApiUseCase> findPlacesFromApiUseCaseProvider,
      Provider<Logs> logsProvider) {
    this.cityRepositoryProvider = cityRepositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.findPlacesFromDBGoogleUseCaseProvider = findPlacesFromDBGoogleUseCaseProvider;
    this.findPlacesFromApiUseCaseProvider = findPlacesFromApiUseCaseProvider;
    this.logsProvider = logsProvider;
  }

  @Override
  public FindAutoCompletePlacesUseCase get() {
    // Five provider calls happen before the module runs. A failure in any of them, such as a
    // nested use case that cannot be built, stops the call with that exception, and no use case is
    // returned.
    return provideFindAutoCompletePlacesUseCase(cityRepositoryProvider.get(), dispatcherProvider.get(), findPlacesFromDBGoogleUseCaseProvider.get(), findPlacesFromApiUseCaseProvider.get(), logsProvider.get());
  }

  public static UserUseCaseModule_ProvideFindAutoCompletePlacesUseCaseFactory create(
      Provider<CityRepository> cityRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<FindPlacesFromDBGoogleUseCase> findPlacesFromDBGoogleUseCaseProvider,
      Provider<FindPlacesFromApiUseCase> findPlacesFromApiUseCaseProvider,
      Provider<Logs> logsProvider) {
    return new UserUseCaseModule_ProvideFindAutoCompletePlacesUseCaseFactory(cityRepositoryProvider, dispatcherProvider, findPlacesFromDBGoogleUseCaseProvider, findPlacesFromApiUseCaseProvider, logsProvider);
  }

  // The parameter order is repository, dispatcher, DB lookup, API lookup, then logs. It matches
  // the module method and the constructor, so all three must change together.
  public static FindAutoCompletePlacesUseCase provideFindAutoCompletePlacesUseCase(
      CityRepository cityRepository, CoroutineDispatcher dispatcher,
      FindPlacesFromDBGoogleUseCase findPlacesFromDBGoogleUseCase,
      FindPlacesFromApiUseCase findPlacesFromApiUseCase, Logs logs) {
    return Preconditions.checkNotNullFromProvides(UserUseCaseModule.INSTANCE.provideFindAutoCompletePlacesUseCase(cityRepository, dispatcher, findPlacesFromDBGoogleUseCase, findPlacesFromApiUseCase, logs));
  }
}
