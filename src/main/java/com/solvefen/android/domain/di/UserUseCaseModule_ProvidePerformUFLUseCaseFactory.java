/*
 * Supplies PerformUFLUseCase instances from four dependencies: an IO-qualified coroutine
 * dispatcher, a SettingRepository, a UserRepository and a Logs object. The constructor and
 * create() only store the providers. get() resolves them in parameter order and passes the results
 * through the static provide method to UserUseCaseModule.INSTANCE. That method refuses a null use
 * case.
 */
package com.solvefen.android.domain.di;

import com.solvefen.android.domain.logs.Logs;
import com.solvefen.android.domain.repository.SettingRepository;
import com.solvefen.android.domain.repository.UserRepository;
import com.solvefen.android.domain.usecase.ufl.PerformUFLUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * IoDispatcher is the only recorded qualifier and applies to the dispatcher. Both repositories and
 * Logs are unqualified bindings, and the Singleton scope is recorded but not applied inside get().
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.solvefen.android.domain.di.IoDispatcher")
@DaggerGenerated
public final class UserUseCaseModule_ProvidePerformUFLUseCaseFactory implements Factory<PerformUFLUseCase> {
  /**
   * Providers are kept rather than instances, so none of the four dependencies is resolved until a
   * use case is requested.
   */
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  private final Provider<SettingRepository> settingRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<Logs> logsProvider;

  public UserUseCaseModule_ProvidePerformUFLUseCaseFactory(
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<SettingRepository> settingRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider, Provider<Logs> logsProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.settingRepositoryProvider = settingRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.logsProvider = logsProvider;
  }

  @Override
  public PerformUFLUseCase get() {
    // Arguments resolve left to right: dispatcher, setting repository, user repository, then logs.
    // The order matches the provide method's parameters, and each call yields a new use case.
    return providePerformUFLUseCase(dispatcherProvider.get(), settingRepositoryProvider.get(), userRepositoryProvider.get(), logsProvider.get());
  }

  public static UserUseCaseModule_ProvidePerformUFLUseCaseFactory create(
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<SettingRepository> settingRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider, Provider<Logs> logsProvider) {
    return new UserUseCaseModule_ProvidePerformUFLUseCaseFactory(dispatcherProvider, settingRepositoryProvider, userRepositoryProvider, logsProvider);
  }

  public static PerformUFLUseCase providePerformUFLUseCase(CoroutineDispatcher dispatcher,
      SettingRepository settingRepository, UserRepository userRepository, Logs logs) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, rather than
    // passing null on.
    return Preconditions.checkNotNullFromProvides(UserUseCaseModule.INSTANCE.providePerformUFLUseCase(dispatcher, settingRepository, userRepository, logs));
  }
}
