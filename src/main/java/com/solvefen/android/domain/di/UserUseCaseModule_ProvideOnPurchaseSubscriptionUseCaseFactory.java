/*
 * Supplies OnPurchaseSubscriptionUseCase instances built from a single SettingRepository. The
 * repository is resolved from its provider when get() runs and passed through the static provide
 * method to UserUseCaseModule.INSTANCE.
 */
package com.solvefen.android.domain.di;

import com.solvefen.android.domain.repository.SettingRepository;
import com.solvefen.android.domain.usecase.subscription.OnPurchaseSubscriptionUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Singleton scope is recorded and the repository dependency carries no qualifier. get() itself
 * holds no built instance between calls.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class UserUseCaseModule_ProvideOnPurchaseSubscriptionUseCaseFactory implements Factory<OnPurchaseSubscriptionUseCase> {
  private final Provider<SettingRepository> settingRepositoryProvider;

  public UserUseCaseModule_ProvideOnPurchaseSubscriptionUseCaseFactory(
      Provider<SettingRepository> settingRepositoryProvider) {
    this.settingRepositoryProvider = settingRepositoryProvider;
  }

  @Override
  public OnPurchaseSubscriptionUseCase get() {
    // A fresh use case is built on every call, from whatever the repository provider returns at
    // that moment.
    return provideOnPurchaseSubscriptionUseCase(settingRepositoryProvider.get());
  }

  public static UserUseCaseModule_ProvideOnPurchaseSubscriptionUseCaseFactory create(
      Provider<SettingRepository> settingRepositoryProvider) {
    return new UserUseCaseModule_ProvideOnPurchaseSubscriptionUseCaseFactory(settingRepositoryProvider);
  }

  public static OnPurchaseSubscriptionUseCase provideOnPurchaseSubscriptionUseCase(
      SettingRepository settingRepository) {
    // Callers already holding a SettingRepository can use this directly. A null from the module
    // throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(UserUseCaseModule.INSTANCE.provideOnPurchaseSubscriptionUseCase(settingRepository));
  }
}
