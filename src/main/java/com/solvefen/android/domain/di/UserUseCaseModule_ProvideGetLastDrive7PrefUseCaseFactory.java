/*
 * Builds GetLastDrive7PrefUseCase objects for Dagger from an IConfigDataService provider. get()
 * resolves the service and the static provide method passes it to UserUseCaseModule.INSTANCE. A
 * null result from the module is turned into a NullPointerException.
 */
package com.solvefen.android.domain.di;

import com.solvefen.android.domain.service.IConfigDataService;
import com.solvefen.android.domain.usecase.user.GetLastDrive7PrefUseCase;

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
public final class UserUseCaseModule_ProvideGetLastDrive7PrefUseCaseFactory implements Factory<GetLastDrive7PrefUseCase> {
  // This use case is itself a dependency of the GetLastRouteUseCase factory in this package, which
  // takes a provider of it.
  private final Provider<IConfigDataService> iConfigDataServiceProvider;

  public UserUseCaseModule_ProvideGetLastDrive7PrefUseCaseFactory(
      Provider<IConfigDataService> iConfigDataServiceProvider) {
    this.iConfigDataServiceProvider = iConfigDataServiceProvider;
  }

  // There is no caching: two calls to get() query the provider twice and call the module method
  // twice.
  @Override
  public GetLastDrive7PrefUseCase get() {
    return provideGetLastDrive7PrefUseCase(iConfigDataServiceProvider.get());
  }

  public static UserUseCaseModule_ProvideGetLastDrive7PrefUseCaseFactory create(
      Provider<IConfigDataService> iConfigDataServiceProvider) {
    return new UserUseCaseModule_ProvideGetLastDrive7PrefUseCaseFactory(iConfigDataServiceProvider);
  }

  public static GetLastDrive7PrefUseCase provideGetLastDrive7PrefUseCase(
      IConfigDataService iConfigDataService) {
    return Preconditions.checkNotNullFromProvides(UserUseCaseModule.INSTANCE.provideGetLastDrive7PrefUseCase(iConfigDataService));
  }
}
