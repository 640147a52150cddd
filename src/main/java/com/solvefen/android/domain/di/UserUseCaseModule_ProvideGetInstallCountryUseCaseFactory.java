/*
 * Builds GetInstallCountryUseCase objects for Dagger from four providers: a config data service, a
 * user repository, Logs and an Android Context. get() pulls a value from each provider and passes
 * them to the static provide method. That method delegates to UserUseCaseModule.INSTANCE and
 * throws if the module returns null. The class holds only the providers, so each get() call
 * resolves them again and calls the module method anew.
 */
package com.solvefen.android.domain.di;

import android.content.Context;

import com.solvefen.android.domain.logs.Logs;
import com.solvefen.android.domain.repository.UserRepository;
import com.solvefen.android.domain.service.IConfigDataService;
import com.solvefen.android.domain.usecase.user.GetInstallCountryUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UserUseCaseModule_ProvideGetInstallCountryUseCaseFactory implements Factory<GetInstallCountryUseCase> {
  private final Provider<IConfigDataService> iConfigDataServiceProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<Logs> logsProvider;

  private final Provider<Context> contextProvider;

  public UserUseCaseModule_ProvideGetInstallCountryUseCaseFactory(
      Provider<IConfigDataService> iConfigDataServiceProvider,
      Provider<UserRepository> userRepositoryProvider, Provider<Logs> logsProvider,
      Provider<Context> contextProvider) {
    this.iConfigDataServiceProvider = iConfigDataServiceProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.logsProvider = logsProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public GetInstallCountryUseCase get() {
    // Arguments are resolved left to right. Their order must match the four parameters of the
    // provide method below: service, repository, logs, context.
    return provideGetInstallCountryUseCase(iConfigDataServiceProvider.get(), userRepositoryProvider.get(), logsProvider.get(), contextProvider.get());
  }

  public static UserUseCaseModule_ProvideGetInstallCountryUseCaseFactory create(
      Provider<IConfigDataService> iConfigDataServiceProvider,
      Provider<UserRepository> userRepositoryProvider, Provider<Logs> logsProvider,
      Provider<Context> contextProvider) {
    return new UserUseCaseModule_ProvideGetInstallCountryUseCaseFactory(iConfigDataServiceProvider, userRepositoryProvider, logsProvider, contextProvider);
  }

  public static GetInstallCountryUseCase provideGetInstallCountryUseCase(
      IConfigDataService iConfigDataService, UserRepository userRepository, Logs log,
      Context context) {
    // Can be called directly with ready-made dependencies, skipping the providers. The null check
    // on the module's result still applies.
    return Preconditions.checkNotNullFromProvides(UserUseCaseModule.INSTANCE.provideGetInstallCountryUseCase(iConfigDataService, userRepository, log, context));
  }
}
