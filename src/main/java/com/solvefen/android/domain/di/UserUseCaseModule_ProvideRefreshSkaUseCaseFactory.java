/*
 * Assembles a RefreshSkaUseCase from four dependencies: a config data service, a billing service,
 * a coroutine dispatcher and a user repository. Each is resolved from its provider only when get()
 * is called and passed, in that fixed order, to UserUseCaseModule.INSTANCE. The constructor and
 * create() just hold the providers.
 */
package com.solvefen.android.domain.di;

import com.solvefen.android.domain.repository.UserRepository;
import com.solvefen.android.domain.service.IAppBillingService;
import com.solvefen.android.domain.service.IConfigDataService;
import com.solvefen.android.domain.usecase.user.RefreshSkaUseCase;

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
public final class UserUseCaseModule_ProvideRefreshSkaUseCaseFactory implements Factory<RefreshSkaUseCase> {
  private final Provider<IConfigDataService> iConfigDataServiceProvider;

  private final Provider<IAppBillingService> iAppBillingServiceProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public UserUseCaseModule_ProvideRefreshSkaUseCaseFactory(
      Provider<IConfigDataService> iConfigDataServiceProvider,
      Provider<IAppBillingService> iAppBillingServiceProvider,
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.iConfigDataServiceProvider = iConfigDataServiceProvider;
    this.iAppBillingServiceProvider = iAppBillingServiceProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public RefreshSkaUseCase get() {
    // One call makes four provider lookups, left to right, followed by one module call. No
    // instance is kept, so repeated calls build repeated use cases unless the holder of this
    // factory caches them.
    return provideRefreshSkaUseCase(iConfigDataServiceProvider.get(), iAppBillingServiceProvider.get(), dispatcherProvider.get(), userRepositoryProvider.get());
  }

  public static UserUseCaseModule_ProvideRefreshSkaUseCaseFactory create(
      Provider<IConfigDataService> iConfigDataServiceProvider,
      Provider<IAppBillingService> iAppBillingServiceProvider,
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new UserUseCaseModule_ProvideRefreshSkaUseCaseFactory(iConfigDataServiceProvider, iAppBillingServiceProvider, dispatcherProvider, userRepositoryProvider);
  }

  public static RefreshSkaUseCase provideRefreshSkaUseCase(IConfigDataService iConfigDataService,
      IAppBillingService iAppBillingService, CoroutineDispatcher dispatcher,
      UserRepository userRepository) {
    // The arguments are passed in the module method's parameter order. A null return makes
    // checkNotNullFromProvides throw a NullPointerException.
    return Preconditions.checkNotNullFromProvides(UserUseCaseModule.INSTANCE.provideRefreshSkaUseCase(iConfigDataService, iAppBillingService, dispatcher, userRepository));
  }
}
