/*
 * Creates GetDrive7SettingUseCase from the IConfigDataService binding. The constructor keeps the
 * provider; get() resolves it and delegates through provideGetDrive7SettingUseCase to the module
 * object, which is expected to return non-null.
 */
package com.solvefen.android.domain.di;

import com.solvefen.android.domain.service.IConfigDataService;
import com.solvefen.android.domain.usecase.setting.GetDrive7SettingUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The config service dependency is unqualified; Singleton is declared metadata only.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class UserUseCaseModule_ProvideGetDrive7SettingUseCaseFactory implements Factory<GetDrive7SettingUseCase> {
  private final Provider<IConfigDataService> iConfigDataServiceProvider;

  public UserUseCaseModule_ProvideGetDrive7SettingUseCaseFactory(
      Provider<IConfigDataService> iConfigDataServiceProvider) {
    this.iConfigDataServiceProvider = iConfigDataServiceProvider;
  }

  @Override
  public GetDrive7SettingUseCase get() {
    // A fresh service lookup and module call happen on each invocation.
    return provideGetDrive7SettingUseCase(iConfigDataServiceProvider.get());
  }

  public static UserUseCaseModule_ProvideGetDrive7SettingUseCaseFactory create(
      Provider<IConfigDataService> iConfigDataServiceProvider) {
    return new UserUseCaseModule_ProvideGetDrive7SettingUseCaseFactory(iConfigDataServiceProvider);
  }

  public static GetDrive7SettingUseCase provideGetDrive7SettingUseCase(
      IConfigDataService iConfigDataService) {
    // Throws NullPointerException when the module returns null.
    return Preconditions.checkNotNullFromProvides(UserUseCaseModule.INSTANCE.provideGetDrive7SettingUseCase(iConfigDataService));
  }
}
