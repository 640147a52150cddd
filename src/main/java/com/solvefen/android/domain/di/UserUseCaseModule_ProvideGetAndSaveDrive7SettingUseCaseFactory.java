/*
 * Dagger factory for GetAndSaveDrive7SettingUseCase, built from a config data service, a user
 * repository and a coroutine dispatcher. The module is a singleton object reached through
 * UserUseCaseModule.INSTANCE, so this factory stores only the three providers. get resolves them
 * and calls the static provide method, which checks the result is non-null.
 */
package com.solvefen.android.domain.di;

import com.solvefen.android.domain.repository.UserRepository;
import com.solvefen.android.domain.service.IConfigDataService;
import com.solvefen.android.domain.usecase.setting.GetAndSaveDrive7SettingUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * The IoDispatcher qualifier recorded here marks which CoroutineDispatcher binding the dispatcher
 * provider supplies.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.solvefen.android.domain.di.IoDispatcher")
@DaggerGenerated
public final class UserUseCaseModule_ProvideGetAndSaveDrive7SettingUseCaseFactory implements Factory<GetAndSaveDrive7SettingUseCase> {
  private final Provider<IConfigDataService> iConfigDataServiceProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public UserUseCaseModule_ProvideGetAndSaveDrive7SettingUseCaseFactory(
      Provider<IConfigDataService> iConfigDataServiceProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.iConfigDataServiceProvider = iConfigDataServiceProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public GetAndSaveDrive7SettingUseCase get() {
    // Each call re-resolves all three providers; no instance is kept by this class.
    return provideGetAndSaveDrive7SettingUseCase(iConfigDataServiceProvider.get(), userRepositoryProvider.get(), dispatcherProvider.get());
  }

  public static UserUseCaseModule_ProvideGetAndSaveDrive7SettingUseCaseFactory create(
      Provider<IConfigDataService> iConfigDataServiceProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new UserUseCaseModule_ProvideGetAndSaveDrive7SettingUseCaseFactory(iConfigDataServiceProvider, userRepositoryProvider, dispatcherProvider);
  }

  public static GetAndSaveDrive7SettingUseCase provideGetAndSaveDrive7SettingUseCase(
      IConfigDataService iConfigDataService, UserRepository userRepository,
      CoroutineDispatcher dispatcher) {
    // Calls the module through its INSTANCE field instead of a passed-in module.
    // checkNotNullFromProvides throws if it returns null.
    return Preconditions.checkNotNullFromProvides(UserUseCaseModule.INSTANCE.provideGetAndSaveDrive7SettingUseCase(iConfigDataService, userRepository, dispatcher));
  }
}
