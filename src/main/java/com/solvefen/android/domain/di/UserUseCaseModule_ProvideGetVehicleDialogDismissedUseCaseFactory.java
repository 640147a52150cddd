/*
 * Provides GetVehicleDialogDismissedUseCase for the dependency graph. get resolves an
 * IConfigDataService through its stored Provider and delegates to UserUseCaseModule.INSTANCE, and
 * Dagger rejects a null result. The static create method is what generated component code
 * typically calls to obtain the factory.
 */
package com.solvefen.android.domain.di;

import com.solvefen.android.domain.service.IConfigDataService;
import com.solvefen.android.domain.usecase.user.GetVehicleDialogDismissedUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Singleton here is scope metadata for the binding; the factory holds no instance between calls.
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
public final class UserUseCaseModule_ProvideGetVehicleDialogDismissedUseCaseFactory implements Factory<GetVehicleDialogDismissedUseCase> {
  // Lazily resolved: only get asks this provider for the service.
  private final Provider<IConfigDataService> iConfigDataServiceProvider;

  public UserUseCaseModule_ProvideGetVehicleDialogDismissedUseCaseFactory(
      Provider<IConfigDataService> iConfigDataServiceProvider) {
    this.iConfigDataServiceProvider = iConfigDataServiceProvider;
  }

  @Override
  public GetVehicleDialogDismissedUseCase get() {
    // Every call fetches the service again before invoking the module method.
    return provideGetVehicleDialogDismissedUseCase(iConfigDataServiceProvider.get());
  }

  public static UserUseCaseModule_ProvideGetVehicleDialogDismissedUseCaseFactory create(
      Provider<IConfigDataService> iConfigDataServiceProvider) {
    return new UserUseCaseModule_ProvideGetVehicleDialogDismissedUseCaseFactory(iConfigDataServiceProvider);
  }

  public static GetVehicleDialogDismissedUseCase provideGetVehicleDialogDismissedUseCase(
      IConfigDataService iConfigDataService) {
    // Dagger's Preconditions turns a null from the module into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(UserUseCaseModule.INSTANCE.provideGetVehicleDialogDismissedUseCase(iConfigDataService));
  }
}
