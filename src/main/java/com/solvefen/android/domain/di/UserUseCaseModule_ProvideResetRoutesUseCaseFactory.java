/*
 * Produces a ResetRoutesUseCase from a route repository, a coroutine dispatcher and the config
 * data service, fetching all three from providers on each get() and forwarding them to
 * UserUseCaseModule.INSTANCE. The providers are stored at construction and never replaced, so the
 * same three sources serve every call.
 */
package com.solvefen.android.domain.di;

import com.solvefen.android.domain.repository.RouteRepository;
import com.solvefen.android.domain.service.IConfigDataService;
import com.solvefen.android.domain.usecase.direction.ResetRoutesUseCase;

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
public final class UserUseCaseModule_ProvideResetRoutesUseCaseFactory implements Factory<ResetRoutesUseCase> {
  private final Provider<RouteRepository> routeRepositoryProvider;

  /**
   * This is the source of the dispatcher. The IoDispatcher qualifier metadata on the class means
   * it is expected to supply the IO-qualified dispatcher.
   */
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  private final Provider<IConfigDataService> iConfigDataServiceProvider;

  public UserUseCaseModule_ProvideResetRoutesUseCaseFactory(
      Provider<RouteRepository> routeRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<IConfigDataService> iConfigDataServiceProvider) {
    this.routeRepositoryProvider = routeRepositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.iConfigDataServiceProvider = iConfigDataServiceProvider;
  }

  @Override
  public ResetRoutesUseCase get() {
    // Each call resolves the route repository, then the dispatcher, then the config service, and
    // creates a fresh use case. Reuse under the Singleton scope is not done here.
    return provideResetRoutesUseCase(routeRepositoryProvider.get(), dispatcherProvider.get(), iConfigDataServiceProvider.get());
  }

  public static UserUseCaseModule_ProvideResetRoutesUseCaseFactory create(
      Provider<RouteRepository> routeRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<IConfigDataService> iConfigDataServiceProvider) {
    return new UserUseCaseModule_ProvideResetRoutesUseCaseFactory(routeRepositoryProvider, dispatcherProvider, iConfigDataServiceProvider);
  }

  public static ResetRoutesUseCase provideResetRoutesUseCase(RouteRepository routeRepository,
      CoroutineDispatcher dispatcher, IConfigDataService iConfigDataService) {
    // If the module returns null, this throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(UserUseCaseModule.INSTANCE.provideResetRoutesUseCase(routeRepository, dispatcher, iConfigDataService));
  }
}
