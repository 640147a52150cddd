/*
 * Assembles HandleStateCodesUseCase from six dependencies: a config service, a coroutine
 * dispatcher, setting and filter repositories, a billing service and a logger. Each dependency is
 * kept as a Provider, and all six are resolved together when get runs, then passed in one fixed
 * order to UserUseCaseModule's provider method. Dagger checks the result for null. create and the
 * constructor take the providers in that same order, and the static provide method takes the
 * resolved objects in that order too, so any change to the module signature must be mirrored in
 * all four places.
 */
package com.solvefen.android.domain.di;

import com.solvefen.android.domain.logs.Logs;
import com.solvefen.android.domain.repository.FilterRepository;
import com.solvefen.android.domain.repository.SettingRepository;
import com.solvefen.android.domain.service.IAppBillingService;
import com.solvefen.android.domain.service.IConfigDataService;
import com.solvefen.android.domain.usecase.user.HandleStateCodesUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Besides Singleton scope, the IoDispatcher qualifier is recorded, and among these dependencies
 * only the CoroutineDispatcher is of a kind that a qualifier would pick out. The component
 * therefore wires the dispatcher bound under that qualifier, not an unqualified one.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.solvefen.android.domain.di.IoDispatcher")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class UserUseCaseModule_ProvideHandleStateCodesUseCaseFactory implements Factory<HandleStateCodesUseCase> {
  private final Provider<IConfigDataService> iConfigDataServiceProvider;

  // Supplies the dispatcher selected by the qualifier recorded above; resolved only in get.
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  private final Provider<SettingRepository> settingRepositoryProvider;

  private final Provider<FilterRepository> filterRepositoryProvider;

  private final Provider<IAppBillingService> iAppBillingServiceProvider;

  private final Provider<Logs> logsProvider;

  public UserUseCaseModule_ProvideHandleStateCodesUseCaseFactory(
      Provider<IConfigDataService> iConfigDataServiceProvider,
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<SettingRepository> settingRepositoryProvider,
      Provider<FilterRepository> filterRepositoryProvider,
      Provider<IAppBillingService> iAppBillingServiceProvider, Provider<Logs> logsProvider) {
    this.iConfigDataServiceProvider = iConfigDataServiceProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.settingRepositoryProvider = settingRepositoryProvider;
    this.filterRepositoryProvider = filterRepositoryProvider;
    this.iAppBillingServiceProvider = iAppBillingServiceProvider;
    // Construction only stores the six providers; no dependency is created yet.
    this.logsProvider = logsProvider;
  }

  @Override
  public HandleStateCodesUseCase get() {
    // The six providers are called left to right on every invocation, so each get resolves every
    // dependency again before the module builds a new use case.
    return provideHandleStateCodesUseCase(iConfigDataServiceProvider.get(), dispatcherProvider.get(), settingRepositoryProvider.get(), filterRepositoryProvider.get(), iAppBillingServiceProvider.get(), logsProvider.get());
  }

  public static UserUseCaseModule_ProvideHandleStateCodesUseCaseFactory create(
      Provider<IConfigDataService> iConfigDataServiceProvider,
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<SettingRepository> settingRepositoryProvider,
      Provider<FilterRepository> filterRepositoryProvider,
      Provider<IAppBillingService> iAppBillingServiceProvider,
      Provider<Logs> logsProvider) {
    // The positional order here must match the constructor exactly; mixing up two providers of the
    // same type would compile without error.
    return new UserUseCaseModule_ProvideHandleStateCodesUseCaseFactory(iConfigDataServiceProvider, dispatcherProvider, settingRepositoryProvider, filterRepositoryProvider, iAppBillingServiceProvider, logsProvider);
  }

  public static HandleStateCodesUseCase provideHandleStateCodesUseCase(
      IConfigDataService iConfigDataService, CoroutineDispatcher dispatcher,
      SettingRepository settingRepository, FilterRepository filterRepository,
      IAppBillingService iAppBillingService, Logs logs) {
    // Dagger throws NullPointerException if the module returns null, so a null use case is never
    // injected.
    return Preconditions.checkNotNullFromProvides(UserUseCaseModule.INSTANCE.provideHandleStateCodesUseCase(iConfigDataService, dispatcher, settingRepository, filterRepository, iAppBillingService, logs));
  }
}
