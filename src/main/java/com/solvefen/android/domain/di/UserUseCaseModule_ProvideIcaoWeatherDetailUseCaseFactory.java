/*
 * Supplies IcaoWeatherDetailUseCase built from a UserRepository and a Logs instance, with no
 * config service involved. Both dependencies are held as Providers, resolved in order when get is
 * called, and passed to UserUseCaseModule's provider method. Dagger then rejects a null result.
 * The static provide method accepts the two resolved objects in the same order.
 */
package com.solvefen.android.domain.di;

import com.solvefen.android.domain.logs.Logs;
import com.solvefen.android.domain.repository.UserRepository;
import com.solvefen.android.domain.usecase.station.IcaoWeatherDetailUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Singleton scope is metadata for the binding only; the factory keeps no instance and makes a new
 * module call per get.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class UserUseCaseModule_ProvideIcaoWeatherDetailUseCaseFactory implements Factory<IcaoWeatherDetailUseCase> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<Logs> logsProvider;

  public UserUseCaseModule_ProvideIcaoWeatherDetailUseCaseFactory(
      Provider<UserRepository> userRepositoryProvider, Provider<Logs> logsProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    // Storing providers defers creating the repository and the logger until get.
    this.logsProvider = logsProvider;
  }

  @Override
  public IcaoWeatherDetailUseCase get() {
    // The repository is resolved before the logger on each call, following Java's left-to-right
    // argument evaluation.
    return provideIcaoWeatherDetailUseCase(userRepositoryProvider.get(), logsProvider.get());
  }

  public static UserUseCaseModule_ProvideIcaoWeatherDetailUseCaseFactory create(
      Provider<UserRepository> userRepositoryProvider, Provider<Logs> logsProvider) {
    return new UserUseCaseModule_ProvideIcaoWeatherDetailUseCaseFactory(userRepositoryProvider, logsProvider);
  }

  public static IcaoWeatherDetailUseCase provideIcaoWeatherDetailUseCase(
      UserRepository userRepository, Logs logs) {
    // A null from the module method makes Dagger's check throw NullPointerException instead of
    // returning it.
    return Preconditions.checkNotNullFromProvides(UserUseCaseModule.INSTANCE.provideIcaoWeatherDetailUseCase(userRepository, logs));
  }
}
