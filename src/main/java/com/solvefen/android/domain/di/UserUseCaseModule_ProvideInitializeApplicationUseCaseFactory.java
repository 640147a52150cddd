/*
 * Supplies InitializeApplicationUseCase instances to Dagger's object graph. Each instance combines
 * four dependencies: an IO-qualified coroutine dispatcher, a GetSettingUseCase, an
 * IConfigDataService and a CopyPreviousSettingAndPreferencesUseCase. The constructor and create()
 * only store the four providers, and nothing is resolved until get() runs. get() pulls one
 * instance from each provider in parameter order and passes them to the static provide method.
 * That method hands them to UserUseCaseModule.INSTANCE and rejects a null result.
 */
package com.solvefen.android.domain.di;

import com.solvefen.android.domain.service.IConfigDataService;
import com.solvefen.android.domain.usecase.setting.GetSettingUseCase;
import com.solvefen.android.domain.usecase.user.CopyPreviousSettingAndPreferencesUseCase;
import com.solvefen.android.domain.usecase.user.InitializeApplicationUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * The scope metadata records Singleton, and the qualifier metadata records that the dispatcher
 * carries the IoDispatcher qualifier. get() keeps no cache of its own, so reuse of a single
 * instance has to come from whatever wraps this factory.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.solvefen.android.domain.di.IoDispatcher")
@DaggerGenerated
public final class UserUseCaseModule_ProvideInitializeApplicationUseCaseFactory implements Factory<InitializeApplicationUseCase> {
  /**
   * Held unresolved so the dispatcher is looked up on each get() call rather than when the factory
   * is built.
   */
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  private final Provider<GetSettingUseCase> getSettingUseCaseProvider;

  private final Provider<IConfigDataService> iConfigDataServiceProvider;

  private final Provider<CopyPreviousSettingAndPreferencesUseCase> copyPreviousSettingAndPreferencesUseCaseProvider;

  public UserUseCaseModule_ProvideInitializeApplicationUseCaseFactory(
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<GetSettingUseCase> getSettingUseCaseProvider,
      Provider<IConfigDataService> iConfigDataServiceProvider,
      Provider<CopyPreviousSettingAndPreferencesUseCase> copyPreviousSettingAndPreferencesUseCaseProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.getSettingUseCaseProvider = getSettingUseCaseProvider;
    this.iConfigDataServiceProvider = iConfigDataServiceProvider;
    this.copyPreviousSettingAndPreferencesUseCaseProvider = copyPreviousSettingAndPreferencesUseCaseProvider;
  }

  @Override
  public InitializeApplicationUseCase get() {
    // Java evaluates arguments left to right, so the dispatcher is resolved first and the copy use
    // case last. Each call builds a fresh use case through the module.
    return provideInitializeApplicationUseCase(dispatcherProvider.get(), getSettingUseCaseProvider.get(), iConfigDataServiceProvider.get(), copyPreviousSettingAndPreferencesUseCaseProvider.get());
  }

  public static UserUseCaseModule_ProvideInitializeApplicationUseCaseFactory create(
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<GetSettingUseCase> getSettingUseCaseProvider,
      Provider<IConfigDataService> iConfigDataServiceProvider,
      Provider<CopyPreviousSettingAndPreferencesUseCase> copyPreviousSettingAndPreferencesUseCaseProvider) {
    return new UserUseCaseModule_ProvideInitializeApplicationUseCaseFactory(dispatcherProvider, getSettingUseCaseProvider, iConfigDataServiceProvider, copyPreviousSettingAndPreferencesUseCaseProvider);
  }

  public static InitializeApplicationUseCase provideInitializeApplicationUseCase(
      CoroutineDispatcher dispatcher, GetSettingUseCase getSettingUseCase,
      IConfigDataService iConfigDataService,
      CopyPreviousSettingAndPreferencesUseCase copyPreviousSettingAndPreferencesUseCase) {
    return Preconditions.checkNotNullFromProvides(UserUseCaseModule.INSTANCE.provideInitializeApplicationUseCase(dispatcher, getSettingUseCase, iConfigDataService, copyPreviousSettingAndPreferencesUseCase));
  }
}
