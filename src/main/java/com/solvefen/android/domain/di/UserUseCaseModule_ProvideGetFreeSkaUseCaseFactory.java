/*
 * Builds GetFreeSkaUseCase objects for Dagger from four providers: a config data service, a user
 * repository, a Logs instance and a coroutine dispatcher. get() resolves each provider and passes
 * the values to the static provide method. That method delegates to UserUseCaseModule.INSTANCE and
 * rejects a null result. No instance is cached here, so every get() call resolves all four
 * dependencies again and calls the module method once more.
 */
package com.solvefen.android.domain.di;

import com.solvefen.android.domain.logs.Logs;
import com.solvefen.android.domain.repository.UserRepository;
import com.solvefen.android.domain.service.IConfigDataService;
import com.solvefen.android.domain.usecase.user.GetFreeSkaUseCase;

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
public final class UserUseCaseModule_ProvideGetFreeSkaUseCaseFactory implements Factory<GetFreeSkaUseCase> {
  private final Provider<IConfigDataService> iConfigDataServiceProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<Logs> logsProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public UserUseCaseModule_ProvideGetFreeSkaUseCaseFactory(
      Provider<IConfigDataService> iConfigDataServiceProvider,
      Provider<UserRepository> userRepositoryProvider, Provider<Logs> logsProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.iConfigDataServiceProvider = iConfigDataServiceProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.logsProvider = logsProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public GetFreeSkaUseCase get() {
    // Java evaluates these arguments left to right, so the config service is resolved first and
    // the dispatcher last. Their order must also match the parameters of the provide method below.
    return provideGetFreeSkaUseCase(iConfigDataServiceProvider.get(), userRepositoryProvider.get(), logsProvider.get(), dispatcherProvider.get());
  }

  public static UserUseCaseModule_ProvideGetFreeSkaUseCaseFactory create(
      Provider<IConfigDataService> iConfigDataServiceProvider,
      Provider<UserRepository> userRepositoryProvider, Provider<Logs> logsProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new UserUseCaseModule_ProvideGetFreeSkaUseCaseFactory(iConfigDataServiceProvider, userRepositoryProvider, logsProvider, dispatcherProvider);
  }

  public static GetFreeSkaUseCase provideGetFreeSkaUseCase(
      IConfigDataService iConfigDataService, UserRepository userRepository, Logs log,
      CoroutineDispatcher dispatcher) {
    return Preconditions.checkNotNullFromProvides(UserUseCaseModule.INSTANCE.provideGetFreeSkaUseCase(iConfigDataService, userRepository, log, dispatcher));
  }
}
