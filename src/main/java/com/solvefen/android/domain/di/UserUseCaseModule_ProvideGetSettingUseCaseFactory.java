/*
 * Supplies a GetSettingUseCase built from a SettingRepository. get() resolves the repository from
 * its provider, and the static provide method passes it to UserUseCaseModule and throws if the
 * result is null.
 */
package com.solvefen.android.domain.di;

import com.solvefen.android.domain.repository.SettingRepository;
import com.solvefen.android.domain.usecase.setting.GetSettingUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The Singleton scope is recorded only as metadata; get() itself creates a new use case every time
 * it is called.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class UserUseCaseModule_ProvideGetSettingUseCaseFactory implements Factory<GetSettingUseCase> {
  private final Provider<SettingRepository> settingRepositoryProvider;

  public UserUseCaseModule_ProvideGetSettingUseCaseFactory(
      Provider<SettingRepository> settingRepositoryProvider) {
    this.settingRepositoryProvider = settingRepositoryProvider;
  }

  @Override
  public GetSettingUseCase get() {
    return provideGetSettingUseCase(settingRepositoryProvider.get());
  }

  public static UserUseCaseModule_ProvideGetSettingUseCaseFactory create(
      Provider<SettingRepository> settingRepositoryProvider) {
    return new UserUseCaseModule_ProvideGetSettingUseCaseFactory(settingRepositoryProvider);
  }

  /**
   * This method can be used without a factory instance when the repository is already at hand.
   */
  public static GetSettingUseCase provideGetSettingUseCase(
      SettingRepository settingRepository) {
    return Preconditions.checkNotNullFromProvides(UserUseCaseModule.INSTANCE.provideGetSettingUseCase(settingRepository));
  }
}
