/*
 * Supplies ObserveShowHotelLinkUseCase instances built from one IConfigDataService. The service is
 * resolved from its provider inside get() and handed through the static provide method to
 * UserUseCaseModule.INSTANCE.
 */
package com.solvefen.android.domain.di;

import com.solvefen.android.domain.service.IConfigDataService;
import com.solvefen.android.domain.usecase.user.ObserveShowHotelLinkUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Singleton scope is recorded with no qualifier on the config service. get() still calls the
 * module every time, so instance sharing depends on the wrapper around this factory.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class UserUseCaseModule_ProvideObserveShowHotelLinkUseCaseFactory implements Factory<ObserveShowHotelLinkUseCase> {
  private final Provider<IConfigDataService> iConfigDataServiceProvider;

  public UserUseCaseModule_ProvideObserveShowHotelLinkUseCaseFactory(
      Provider<IConfigDataService> iConfigDataServiceProvider) {
    this.iConfigDataServiceProvider = iConfigDataServiceProvider;
  }

  @Override
  public ObserveShowHotelLinkUseCase get() {
    // Resolves the config service on each call and builds a new use case from it.
    return provideObserveShowHotelLinkUseCase(iConfigDataServiceProvider.get());
  }

  public static UserUseCaseModule_ProvideObserveShowHotelLinkUseCaseFactory create(
      Provider<IConfigDataService> iConfigDataServiceProvider) {
    return new UserUseCaseModule_ProvideObserveShowHotelLinkUseCaseFactory(iConfigDataServiceProvider);
  }

  public static ObserveShowHotelLinkUseCase provideObserveShowHotelLinkUseCase(
      IConfigDataService iConfigDataService) {
    // A null result from the module is rejected with NullPointerException.
    return Preconditions.checkNotNullFromProvides(UserUseCaseModule.INSTANCE.provideObserveShowHotelLinkUseCase(iConfigDataService));
  }
}
