/*
 * Supplies a GetShowVehicleSettingUseCase from an IConfigDataService. get() pulls the service from
 * the stored provider on each call and passes it to UserUseCaseModule through the static provide
 * method, which throws if the module returns null.
 */
package com.solvefen.android.domain.di;

import com.solvefen.android.domain.service.IConfigDataService;
import com.solvefen.android.domain.usecase.user.GetShowVehicleSettingUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The Singleton scope and the absence of a qualifier are recorded as metadata only; this class
 * holds no instance between calls.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class UserUseCaseModule_ProvideGetShowVehicleSettingUseCaseFactory implements Factory<GetShowVehicleSettingUseCase> {
  private final Provider<IConfigDataService> iConfigDataServiceProvider;

  public UserUseCaseModule_ProvideGetShowVehicleSettingUseCaseFactory(
      Provider<IConfigDataService> iConfigDataServiceProvider) {
    this.iConfigDataServiceProvider = iConfigDataServiceProvider;
  }

  @Override
  public GetShowVehicleSettingUseCase get() {
    return provideGetShowVehicleSettingUseCase(iConfigDataServiceProvider.get());
  }

  public static UserUseCaseModule_ProvideGetShowVehicleSettingUseCaseFactory create(
      Provider<IConfigDataService> iConfigDataServiceProvider) {
    return new UserUseCaseModule_ProvideGetShowVehicleSettingUseCaseFactory(iConfigDataServiceProvider);
  }

  /**
   * Lets callers that already have a service build the use case without going through a provider.
   */
  public static GetShowVehicleSettingUseCase provideGetShowVehicleSettingUseCase(
      IConfigDataService iConfigDataService) {
    return Preconditions.checkNotNullFromProvides(UserUseCaseModule.INSTANCE.provideGetShowVehicleSettingUseCase(iConfigDataService));
  }
}
