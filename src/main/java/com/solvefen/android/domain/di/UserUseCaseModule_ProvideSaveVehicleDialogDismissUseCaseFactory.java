/*
 * Builds SaveVehicleDialogDismissUseCase objects for Dagger from an IConfigDataService. Control
 * runs get(), then the provider, then the static provide method, then UserUseCaseModule.INSTANCE,
 * and finally a non-null check.
 */
package com.solvefen.android.domain.di;

import com.solvefen.android.domain.service.IConfigDataService;
import com.solvefen.android.domain.usecase.user.SaveVehicleDialogDismissUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Singleton appears only as scope metadata, and this class keeps no instance between get() calls.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class UserUseCaseModule_ProvideSaveVehicleDialogDismissUseCaseFactory implements Factory<SaveVehicleDialogDismissUseCase> {
  private final Provider<IConfigDataService> iConfigDataServiceProvider;

  public UserUseCaseModule_ProvideSaveVehicleDialogDismissUseCaseFactory(
      Provider<IConfigDataService> iConfigDataServiceProvider) {
    // Only the provider is stored, so the dependency stays unresolved until get() runs.
    this.iConfigDataServiceProvider = iConfigDataServiceProvider;
  }

  @Override
  public SaveVehicleDialogDismissUseCase get() {
    return provideSaveVehicleDialogDismissUseCase(iConfigDataServiceProvider.get());
  }

  public static UserUseCaseModule_ProvideSaveVehicleDialogDismissUseCaseFactory create(
      Provider<IConfigDataService> iConfigDataServiceProvider) {
    // Static shortcut for the constructor that takes the same provider.
    return new UserUseCaseModule_ProvideSaveVehicleDialogDismissUseCaseFactory(iConfigDataServiceProvider);
  }

  /**
   * Can be called directly with a ready service and needs no factory instance.
   */
  public static SaveVehicleDialogDismissUseCase provideSaveVehicleDialogDismissUseCase(
      IConfigDataService iConfigDataService) {
    // Throws a NullPointerException if the module method yields null.
    return Preconditions.checkNotNullFromProvides(UserUseCaseModule.INSTANCE.provideSaveVehicleDialogDismissUseCase(iConfigDataService));
  }
}
