/*
 * Supplies InsertSettingUseCase objects to Dagger from a SettingRepository. get() resolves the
 * repository and calls the static provideSettingUseCase, which delegates to
 * UserUseCaseModule.INSTANCE and rejects null.
 */
package com.solvefen.android.domain.di;

import com.solvefen.android.domain.repository.SettingRepository;
import com.solvefen.android.domain.usecase.setting.InsertSettingUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Singleton is recorded only as scope metadata, and each get() here builds through the module
 * again.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class UserUseCaseModule_ProvideSettingUseCaseFactory implements Factory<InsertSettingUseCase> {
  /**
   * The repository is looked up lazily, inside get().
   */
  private final Provider<SettingRepository> settingRepositoryProvider;

  public UserUseCaseModule_ProvideSettingUseCaseFactory(
      Provider<SettingRepository> settingRepositoryProvider) {
    this.settingRepositoryProvider = settingRepositoryProvider;
  }

  @Override
  public InsertSettingUseCase get() {
    // Note that the provide method is named provideSettingUseCase even though it returns an
    // InsertSettingUseCase.
    return provideSettingUseCase(settingRepositoryProvider.get());
  }

  public static UserUseCaseModule_ProvideSettingUseCaseFactory create(
      Provider<SettingRepository> settingRepositoryProvider) {
    return new UserUseCaseModule_ProvideSettingUseCaseFactory(settingRepositoryProvider);
  }

  public static InsertSettingUseCase provideSettingUseCase(SettingRepository settingRepository) {
    // The module's result is checked, and null causes a NullPointerException instead of an
    // injected null.
    return Preconditions.checkNotNullFromProvides(UserUseCaseModule.INSTANCE.provideSettingUseCase(settingRepository));
  }
}
