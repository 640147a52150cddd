/*
 * Supplies IsAppDowngradeUseCase instances built from one IConfigDataService. The service is
 * fetched from its provider only when get() runs, then passed through the static provide method to
 * UserUseCaseModule.INSTANCE.
 */
package com.solvefen.android.domain.di;

import com.solvefen.android.domain.service.IConfigDataService;
import com.solvefen.android.domain.usecase.user.IsAppDowngradeUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class UserUseCaseModule_ProvideIsAppDowngradeUseCaseFactory implements Factory<IsAppDowngradeUseCase> {
  private final Provider<IConfigDataService> iConfigDataServiceProvider;

  public UserUseCaseModule_ProvideIsAppDowngradeUseCaseFactory(
      Provider<IConfigDataService> iConfigDataServiceProvider) {
    this.iConfigDataServiceProvider = iConfigDataServiceProvider;
  }

  @Override
  public IsAppDowngradeUseCase get() {
    // A new use case is built on every call. The recorded Singleton scope is not enforced here, so
    // sharing one instance depends on the code that wraps this factory.
    return provideIsAppDowngradeUseCase(iConfigDataServiceProvider.get());
  }

  public static UserUseCaseModule_ProvideIsAppDowngradeUseCaseFactory create(
      Provider<IConfigDataService> iConfigDataServiceProvider) {
    return new UserUseCaseModule_ProvideIsAppDowngradeUseCaseFactory(iConfigDataServiceProvider);
  }

  public static IsAppDowngradeUseCase provideIsAppDowngradeUseCase(
      IConfigDataService iConfigDataService) {
    // Rejects a null module result with NullPointerException.
    return Preconditions.checkNotNullFromProvides(UserUseCaseModule.INSTANCE.provideIsAppDowngradeUseCase(iConfigDataService));
  }
}
