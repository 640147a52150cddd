/*
 * Builds GetIncludePlaceUseCase objects for Dagger from one IConfigDataService provider. get()
 * resolves the service and passes it to the static provide method, which has
 * UserUseCaseModule.INSTANCE build the use case and refuses a null result.
 */
package com.solvefen.android.domain.di;

import com.solvefen.android.domain.service.IConfigDataService;
import com.solvefen.android.domain.usecase.user.GetIncludePlaceUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UserUseCaseModule_ProvideGetIncludePlaceUseCaseFactory implements Factory<GetIncludePlaceUseCase> {
  private final Provider<IConfigDataService> iConfigDataServiceProvider;

  public UserUseCaseModule_ProvideGetIncludePlaceUseCaseFactory(
      Provider<IConfigDataService> iConfigDataServiceProvider) {
    this.iConfigDataServiceProvider = iConfigDataServiceProvider;
  }

  @Override
  public GetIncludePlaceUseCase get() {
    return provideGetIncludePlaceUseCase(iConfigDataServiceProvider.get());
  }

  // create() only stores the provider; nothing is resolved until get() is called.
  public static UserUseCaseModule_ProvideGetIncludePlaceUseCaseFactory create(
      Provider<IConfigDataService> iConfigDataServiceProvider) {
    return new UserUseCaseModule_ProvideGetIncludePlaceUseCaseFactory(iConfigDataServiceProvider);
  }

  // Can be called directly with an existing service, bypassing the provider. A null return from
  // the module method ends in a NullPointerException.
  public static GetIncludePlaceUseCase provideGetIncludePlaceUseCase(
      IConfigDataService iConfigDataService) {
    return Preconditions.checkNotNullFromProvides(UserUseCaseModule.INSTANCE.provideGetIncludePlaceUseCase(iConfigDataService));
  }
}
