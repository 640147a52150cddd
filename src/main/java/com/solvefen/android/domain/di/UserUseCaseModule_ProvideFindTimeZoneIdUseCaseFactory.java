/*
 * Creates FindUserTimeZoneUseCase from four inputs: an IConfigDataService, a UserRepository, an
 * IoDispatcher-qualified coroutine dispatcher and a Logs. get() draws one value from each stored
 * provider and forwards them to provideFindTimeZoneIdUseCase, which calls the module method of the
 * same name. The binding is matched by its return type, FindUserTimeZoneUseCase, while the method
 * keeps the provideFindTimeZoneIdUseCase name. Between calls the class holds nothing except the
 * four providers.
 */
package com.solvefen.android.domain.di;

import com.solvefen.android.domain.logs.Logs;
import com.solvefen.android.domain.repository.UserRepository;
import com.solvefen.android.domain.service.IConfigDataService;
import com.solvefen.android.domain.usecase.user.FindUserTimeZoneUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Of the four dependencies, only the dispatcher carries a qualifier.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.solvefen.android.domain.di.IoDispatcher")
@DaggerGenerated
public final class UserUseCaseModule_ProvideFindTimeZoneIdUseCaseFactory implements Factory<FindUserTimeZoneUseCase> {
  private final Provider<IConfigDataService> iConfigDataServiceProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  private final Provider<Logs> logsProvider;

  public UserUseCaseModule_ProvideFindTimeZoneIdUseCaseFactory(
      Provider<IConfigDataService> iConfigDataServiceProvider,
      Provider<UserRepository> userRepositoryProvider, Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<Logs> logsProvider) {
    this.iConfigDataServiceProvider = iConfigDataServiceProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.logsProvider = logsProvider;
  }

  @Override
  public FindUserTimeZoneUseCase get() {
    // The arguments must stay in the module method's order: config service, user repository,
    // dispatcher, logs.
    return provideFindTimeZoneIdUseCase(iConfigDataServiceProvider.get(), userRepositoryProvider.get(), dispatcherProvider.get(), logsProvider.get());
  }

  /**
   * Builds the factory without resolving any of the four providers.
   */
  public static UserUseCaseModule_ProvideFindTimeZoneIdUseCaseFactory create(
      Provider<IConfigDataService> iConfigDataServiceProvider,
      Provider<UserRepository> userRepositoryProvider, Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<Logs> logsProvider) {
    return new UserUseCaseModule_ProvideFindTimeZoneIdUseCaseFactory(iConfigDataServiceProvider, userRepositoryProvider, dispatcherProvider, logsProvider);
  }

  public static FindUserTimeZoneUseCase provideFindTimeZoneIdUseCase(
      IConfigDataService iConfigDataService, UserRepository userRepository,
      CoroutineDispatcher dispatcher, Logs logs) {
    // A null returned by the module becomes a NullPointerException instead of an injected null.
    return Preconditions.checkNotNullFromProvides(UserUseCaseModule.INSTANCE.provideFindTimeZoneIdUseCase(iConfigDataService, userRepository, dispatcher, logs));
  }
}
