/*
 * Supplies GetUserPreferencesFlowUseCase to Dagger by passing an IConfigDataService to the
 * UserUseCaseModule singleton. It reaches the module through UserUseCaseModule.INSTANCE instead of
 * holding a module field, so the only state it keeps is the config service provider. get resolves
 * that provider on each call and passes the service to the static method.
 */
package com.solvefen.android.domain.di;

import com.solvefen.android.domain.service.IConfigDataService;
import com.solvefen.android.domain.usecase.user.GetUserPreferencesFlowUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class UserUseCaseModule_ProvideGetUserPreferencesFlowUseCaseFactory implements Factory<GetUserPreferencesFlowUseCase> {
  private final Provider<IConfigDataService> iConfigDataServiceProvider;

  public UserUseCaseModule_ProvideGetUserPreferencesFlowUseCaseFactory(
      Provider<IConfigDataService> iConfigDataServiceProvider) {
    this.iConfigDataServiceProvider = iConfigDataServiceProvider;
  }

  @Override
  public GetUserPreferencesFlowUseCase get() {
    return provideGetUserPreferencesFlowUseCase(iConfigDataServiceProvider.get());
  }

  public static UserUseCaseModule_ProvideGetUserPreferencesFlowUseCaseFactory create(
      Provider<IConfigDataService> iConfigDataServiceProvider) {
    return new UserUseCaseModule_ProvideGetUserPreferencesFlowUseCaseFactory(iConfigDataServiceProvider);
  }

  /**
   * A null return from the module method makes checkNotNullFromProvides throw, so callers of this
   * method get a non-null use case or an exception.
   */
  public static GetUserPreferencesFlowUseCase provideGetUserPreferencesFlowUseCase(
      IConfigDataService iConfigDataService) {
    return Preconditions.checkNotNullFromProvides(UserUseCaseModule.INSTANCE.provideGetUserPreferencesFlowUseCase(iConfigDataService));
  }
}
