/*
 * Produces SaveRatingPreferenceUseCase for Dagger. Each get call fetches an IConfigDataService
 * from the stored provider and gives it to provideSaveRatingPreferenceUseCase, which delegates
 * construction to UserUseCaseModule's INSTANCE. The factory keeps only the provider, so any
 * sharing of one instance under the singleton scope in the metadata relies on the component
 * wrapping it. create builds the factory.
 */
package com.solvefen.android.domain.di;

import com.solvefen.android.domain.service.IConfigDataService;
import com.solvefen.android.domain.usecase.rating.SaveRatingPreferenceUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class UserUseCaseModule_ProvideSaveRatingPreferenceUseCaseFactory implements Factory<SaveRatingPreferenceUseCase> {
  private final Provider<IConfigDataService> iConfigDataServiceProvider;

  public UserUseCaseModule_ProvideSaveRatingPreferenceUseCaseFactory(
      Provider<IConfigDataService> iConfigDataServiceProvider) {
    this.iConfigDataServiceProvider = iConfigDataServiceProvider;
  }

  @Override
  public SaveRatingPreferenceUseCase get() {
    return provideSaveRatingPreferenceUseCase(iConfigDataServiceProvider.get());
  }

  public static UserUseCaseModule_ProvideSaveRatingPreferenceUseCaseFactory create(
      Provider<IConfigDataService> iConfigDataServiceProvider) {
    return new UserUseCaseModule_ProvideSaveRatingPreferenceUseCaseFactory(iConfigDataServiceProvider);
  }

  public static SaveRatingPreferenceUseCase provideSaveRatingPreferenceUseCase(
      IConfigDataService iConfigDataService) {
    // Fails with an exception if the module returns null, so injection never carries a null use
    // case forward.
    return Preconditions.checkNotNullFromProvides(UserUseCaseModule.INSTANCE.provideSaveRatingPreferenceUseCase(iConfigDataService));
  }
}
