/*
 * Supplies GetWayPointModeUseCase to Dagger. get resolves an IConfigDataService from the stored
 * Provider, forwards it to UserUseCaseModule.INSTANCE and returns the null-checked result. The
 * static helper performs the same module call for code that already holds the service.
 */
package com.solvefen.android.domain.di;

import com.solvefen.android.domain.service.IConfigDataService;
import com.solvefen.android.domain.usecase.setting.GetWayPointModeUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Singleton describes the module binding; this factory caches nothing itself.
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
public final class UserUseCaseModule_ProvideGetWayPointModeUseCaseFactory implements Factory<GetWayPointModeUseCase> {
  // Deferred: the service is fetched only inside get.
  private final Provider<IConfigDataService> iConfigDataServiceProvider;

  public UserUseCaseModule_ProvideGetWayPointModeUseCaseFactory(
      Provider<IConfigDataService> iConfigDataServiceProvider) {
    this.iConfigDataServiceProvider = iConfigDataServiceProvider;
  }

  @Override
  public GetWayPointModeUseCase get() {
    // A new module call happens on every invocation, after the provider supplies the service.
    return provideGetWayPointModeUseCase(iConfigDataServiceProvider.get());
  }

  public static UserUseCaseModule_ProvideGetWayPointModeUseCaseFactory create(
      Provider<IConfigDataService> iConfigDataServiceProvider) {
    return new UserUseCaseModule_ProvideGetWayPointModeUseCaseFactory(iConfigDataServiceProvider);
  }

  public static GetWayPointModeUseCase provideGetWayPointModeUseCase(
      IConfigDataService iConfigDataService) {
    // Dagger's check throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(UserUseCaseModule.INSTANCE.provideGetWayPointModeUseCase(iConfigDataService));
  }
}
