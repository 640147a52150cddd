/*
 * Supplies a GetRatingPreferenceUseCase. get() asks the stored provider for an IConfigDataService,
 * and the static provide method passes it to UserUseCaseModule and rejects a null result. No
 * instance is kept, so each get() builds a fresh use case.
 */
package com.solvefen.android.domain.di;

import com.solvefen.android.domain.service.IConfigDataService;
import com.solvefen.android.domain.usecase.rating.GetRatingPreferenceUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class UserUseCaseModule_ProvideGetRatingPreferenceUseCaseFactory implements Factory<GetRatingPreferenceUseCase> {
  private final Provider<IConfigDataService> iConfigDataServiceProvider;

  /**
   * The provider is stored without a null check, so a null provider only shows up as a
   * NullPointerException on the first get().
   */
  public UserUseCaseModule_ProvideGetRatingPreferenceUseCaseFactory(
      Provider<IConfigDataService> iConfigDataServiceProvider) {
    this.iConfigDataServiceProvider = iConfigDataServiceProvider;
  }

  @Override
  public GetRatingPreferenceUseCase get() {
    return provideGetRatingPreferenceUseCase(iConfigDataServiceProvider.get());
  }

  public static UserUseCaseModule_ProvideGetRatingPreferenceUseCaseFactory create(
      Provider<IConfigDataService> iConfigDataServiceProvider) {
    return new UserUseCaseModule_ProvideGetRatingPreferenceUseCaseFactory(iConfigDataServiceProvider);
  }

  public static GetRatingPreferenceUseCase provideGetRatingPreferenceUseCase(
      IConfigDataService iConfigDataService) {
    // Callers that already hold a service can call this static method directly and bypass the
    // provider.
    return Preconditions.checkNotNullFromProvides(UserUseCaseModule.INSTANCE.provideGetRatingPreferenceUseCase(iConfigDataService));
  }
}
