/*
 * Builds SaveLastDrive7PrefUseCase objects for Dagger. get asks the provider for an
 * IConfigDataService each time and passes it to provideSaveLastDrive7PrefUseCase, which forwards
 * to the module's INSTANCE. Nothing is cached in this class, so repeated get calls make new use
 * cases unless the component adds caching for the singleton scope named in the metadata. create is
 * how the component obtains the factory.
 */
package com.solvefen.android.domain.di;

import com.solvefen.android.domain.service.IConfigDataService;
import com.solvefen.android.domain.usecase.user.SaveLastDrive7PrefUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class UserUseCaseModule_ProvideSaveLastDrive7PrefUseCaseFactory implements Factory<SaveLastDrive7PrefUseCase> {
  private final Provider<IConfigDataService> iConfigDataServiceProvider;

  public UserUseCaseModule_ProvideSaveLastDrive7PrefUseCaseFactory(
      Provider<IConfigDataService> iConfigDataServiceProvider) {
    this.iConfigDataServiceProvider = iConfigDataServiceProvider;
  }

  @Override
  public SaveLastDrive7PrefUseCase get() {
    return provideSaveLastDrive7PrefUseCase(iConfigDataServiceProvider.get());
  }

  public static UserUseCaseModule_ProvideSaveLastDrive7PrefUseCaseFactory create(
      Provider<IConfigDataService> iConfigDataServiceProvider) {
    return new UserUseCaseModule_ProvideSaveLastDrive7PrefUseCaseFactory(iConfigDataServiceProvider);
  }

  public static SaveLastDrive7PrefUseCase provideSaveLastDrive7PrefUseCase(
      IConfigDataService iConfigDataService) {
    // A null result from the module method turns into an exception here rather than an injected
    // null.
    return Preconditions.checkNotNullFromProvides(UserUseCaseModule.INSTANCE.provideSaveLastDrive7PrefUseCase(iConfigDataService));
  }
}
