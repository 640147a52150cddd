/*
 * Wires a ResetUserSettingsForFreeUserUseCase from five inputs: setting and filter repositories, a
 * coroutine dispatcher, the config data service and a SaveShowBookHotelLinkUseCase. The factory
 * keeps only providers. On get() it resolves all five in parameter order and hands them to
 * UserUseCaseModule.INSTANCE, so building this use case also needs another use case to be bound in
 * the same graph.
 */
package com.solvefen.android.domain.di;

import com.solvefen.android.domain.repository.FilterRepository;
import com.solvefen.android.domain.repository.SettingRepository;
import com.solvefen.android.domain.service.IConfigDataService;
import com.solvefen.android.domain.usecase.user.ResetUserSettingsForFreeUserUseCase;
import com.solvefen.android.domain.usecase.user.SaveShowBookHotelLinkUseCase;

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
public final class UserUseCaseModule_ProvideResetUserSettingsForFreeUserUseCaseFactory implements Factory<ResetUserSettingsForFreeUserUseCase> {
  private final Provider<SettingRepository> settingRepositoryProvider;

  private final Provider<FilterRepository> filterRepositoryProvider;

  /**
   * This is the source of the dispatcher. Given the IoDispatcher qualifier metadata on the class,
   * it is expected to yield the IO-qualified dispatcher rather than an unqualified one.
   */
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  private final Provider<IConfigDataService> iConfigDataServiceProvider;

  /**
   * This provider supplies another use case rather than a repository or service. It is only called
   * inside get(), so whatever it does to build that use case happens during this factory's get()
   * call.
   */
  private final Provider<SaveShowBookHotelLinkUseCase> saveShowBookHotelLinkUseCaseProvider;

  public UserUseCaseModule_ProvideResetUserSettingsForFreeUserUseCaseFactory(
      Provider<SettingRepository> settingRepositoryProvider,
      Provider<FilterRepository> filterRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<IConfigDataService> iConfigDataServiceProvider,
      Provider<SaveShowBookHotelLinkUseCase> saveShowBookHotelLinkUseCaseProvider) {
    this.settingRepositoryProvider = settingRepositoryProvider;
    this.filterRepositoryProvider = filterRepositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.iConfigDataServiceProvider = iConfigDataServiceProvider;
    this.saveShowBookHotelLinkUseCaseProvider = saveShowBookHotelLinkUseCaseProvider;
  }

  @Override
  public ResetUserSettingsForFreeUserUseCase get() {
    // One call makes five provider lookups and then one module call. If any lookup throws, the
    // later lookups are skipped and no use case is created.
    return provideResetUserSettingsForFreeUserUseCase(settingRepositoryProvider.get(), filterRepositoryProvider.get(), dispatcherProvider.get(), iConfigDataServiceProvider.get(), saveShowBookHotelLinkUseCaseProvider.get());
  }

  /**
   * This static entry point only wraps the five providers. Nothing is resolved until get() is
   * called on the result.
   */
  public static UserUseCaseModule_ProvideResetUserSettingsForFreeUserUseCaseFactory create(
      Provider<SettingRepository> settingRepositoryProvider,
      Provider<FilterRepository> filterRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<IConfigDataService> iConfigDataServiceProvider,
      Provider<SaveShowBookHotelLinkUseCase> saveShowBookHotelLinkUseCaseProvider) {
    return new UserUseCaseModule_ProvideResetUserSettingsForFreeUserUseCaseFactory(settingRepositoryProvider, filterRepositoryProvider, dispatcherProvider, iConfigDataServiceProvider, saveShowBookHotelLinkUseCaseProvider);
  }

  public static ResetUserSettingsForFreeUserUseCase provideResetUserSettingsForFreeUserUseCase(
      SettingRepository settingRepository, FilterRepository filterRepository,
      CoroutineDispatcher dispatcher, IConfigDataService iConfigDataService,
      SaveShowBookHotelLinkUseCase saveShowBookHotelLinkUseCase) {
    // checkNotNullFromProvides turns a null from the module method into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(UserUseCaseModule.INSTANCE.provideResetUserSettingsForFreeUserUseCase(settingRepository, filterRepository, dispatcher, iConfigDataService, saveShowBookHotelLinkUseCase));
  }
}
