/*
 * Builds SaveShowVehicleSettingUseCase objects for Dagger. get fetches an IConfigDataService from
 * the provider on every call and forwards it through provideSaveShowVehicleSettingUseCase to
 * UserUseCaseModule's INSTANCE. The factory caches nothing itself. Repeated get calls only share
 * one instance if the component wraps the factory for the singleton scope in the metadata. create
 * constructs it.
 */
package com.solvefen.android.domain.di;

import com.solvefen.android.domain.service.IConfigDataService;
import com.solvefen.android.domain.usecase.user.SaveShowVehicleSettingUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class UserUseCaseModule_ProvideSaveShowVehicleSettingUseCaseFactory implements Factory<SaveShowVehicleSettingUseCase> {
  private final Provider<IConfigDataService> iConfigDataServiceProvider;

  public UserUseCaseModule_ProvideSaveShowVehicleSettingUseCaseFactory(
      Provider<IConfigDataService> iConfigDataServiceProvider) {
    this.iConfigDataServiceProvider = iConfigDataServiceProvider;
  }

  @Override
  public SaveShowVehicleSettingUseCase get() {
    return provideSaveShowVehicleSettingUseCase(iConfigDataServiceProvider.get());
  }

  public static UserUseCaseModule_ProvideSaveShowVehicleSettingUseCaseFactory create(
      Provider<IConfigDataService> iConfigDataServiceProvider) {
    return new UserUseCaseModule_ProvideSaveShowVehicleSettingUseCaseFactory(iConfigDataServiceProvider);
  }

  public static SaveShowVehicleSettingUseCase provideSaveShowVehicleSettingUseCase(
      IConfigDataService iConfigDataService) {
    // Throws rather than return null if the module method yields null, so injection sites never
    // receive one.
    return Preconditions.checkNotNullFromProvides(UserUseCaseModule.INSTANCE.provideSaveShowVehicleSettingUseCase(iConfigDataService));
  }
}
