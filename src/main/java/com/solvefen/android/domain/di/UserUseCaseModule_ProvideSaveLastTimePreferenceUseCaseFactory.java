/*
 * Dagger factory for SaveLastTimePreferenceUseCase, which lives in the waypoint package but is
 * wired through UserUseCaseModule. get resolves an IConfigDataService from its provider on every
 * call and passes it to the static provider method, which delegates to the module's INSTANCE. The
 * factory holds only the provider. Single-instance behaviour for the singleton scope in the
 * metadata comes from the component that wraps it.
 */
package com.solvefen.android.domain.di;

import com.solvefen.android.domain.service.IConfigDataService;
import com.solvefen.android.domain.usecase.waypoint.SaveLastTimePreferenceUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class UserUseCaseModule_ProvideSaveLastTimePreferenceUseCaseFactory implements Factory<SaveLastTimePreferenceUseCase> {
  private final Provider<IConfigDataService> iConfigDataServiceProvider;

  public UserUseCaseModule_ProvideSaveLastTimePreferenceUseCaseFactory(
      Provider<IConfigDataService> iConfigDataServiceProvider) {
    this.iConfigDataServiceProvider = iConfigDataServiceProvider;
  }

  @Override
  public SaveLastTimePreferenceUseCase get() {
    return provideSaveLastTimePreferenceUseCase(iConfigDataServiceProvider.get());
  }

  public static UserUseCaseModule_ProvideSaveLastTimePreferenceUseCaseFactory create(
      Provider<IConfigDataService> iConfigDataServiceProvider) {
    return new UserUseCaseModule_ProvideSaveLastTimePreferenceUseCaseFactory(iConfigDataServiceProvider);
  }

  public static SaveLastTimePreferenceUseCase provideSaveLastTimePreferenceUseCase(
      IConfigDataService iConfigDataService) {
    // Throws if UserUseCaseModule hands back null, so injection fails loudly instead of passing on
    // a null.
    return Preconditions.checkNotNullFromProvides(UserUseCaseModule.INSTANCE.provideSaveLastTimePreferenceUseCase(iConfigDataService));
  }
}
