/*
 * Supplies UpdateWeatherUseCase instances built from a RouteRepository, a HandleStateCodesUseCase,
 * a coroutine dispatcher and a Logs object. get() resolves these from the providers kept since
 * construction and passes them in that order to the static provide method. That method delegates
 * to UserUseCaseModule.INSTANCE and throws if the module returns null. The use case depends on
 * another use case, whose provider is resolved again each time get() runs.
 */
package com.solvefen.android.domain.di;

import com.solvefen.android.domain.logs.Logs;
import com.solvefen.android.domain.repository.RouteRepository;
import com.solvefen.android.domain.usecase.direction.UpdateWeatherUseCase;
import com.solvefen.android.domain.usecase.user.HandleStateCodesUseCase;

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
public final class UserUseCaseModule_ProvideUpdateWeatherUseCaseFactory implements Factory<UpdateWeatherUseCase> {
  private final Provider<RouteRepository> routeRepositoryProvider;

  private final Provider<HandleStateCodesUseCase> handleStateCodesUseCaseProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  private final Provider<Logs> logsProvider;

  public UserUseCaseModule_ProvideUpdateWeatherUseCaseFactory(
      Provider<RouteRepository> routeRepositoryProvider,
      Provider<HandleStateCodesUseCase> handleStateCodesUseCaseProvider,
      Provider<CoroutineDispatcher> dispatcherProvider, Provider<Logs> logsProvider) {
    this.routeRepositoryProvider = routeRepositoryProvider;
    this.handleStateCodesUseCaseProvider = handleStateCodesUseCaseProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.logsProvider = logsProvider;
  }

  @Override
  public UpdateWeatherUseCase get() {
    // All four providers are queried on every call, from left to right, and nothing is cached, so
    // each call yields a fresh use case despite the declared Singleton scope.
    return provideUpdateWeatherUseCase(routeRepositoryProvider.get(), handleStateCodesUseCaseProvider.get(), dispatcherProvider.get(), logsProvider.get());
  }

  public static UserUseCaseModule_ProvideUpdateWeatherUseCaseFactory create(
      Provider<RouteRepository> routeRepositoryProvider,
      Provider<HandleStateCodesUseCase> handleStateCodesUseCaseProvider,
      Provider<CoroutineDispatcher> dispatcherProvider, Provider<Logs> logsProvider) {
    return new UserUseCaseModule_ProvideUpdateWeatherUseCaseFactory(routeRepositoryProvider, handleStateCodesUseCaseProvider, dispatcherProvider, logsProvider);
  }

  public static UpdateWeatherUseCase provideUpdateWeatherUseCase(
      RouteRepository routeRepository, HandleStateCodesUseCase handleStateCodesUseCase,
      CoroutineDispatcher dispatcher, Logs logs) {
    return Preconditions.checkNotNullFromProvides(UserUseCaseModule.INSTANCE.provideUpdateWeatherUseCase(routeRepository, handleStateCodesUseCase, dispatcher, logs));
  }
}
