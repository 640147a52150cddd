/*
 * Dagger factory for SaveShowBookHotelLinkUseCase. Each get resolves an IConfigDataService from
 * the stored provider and calls the static provide method, which delegates to the module's
 * INSTANCE and checks the result for null. This class keeps only the provider and builds afresh
 * per call. The singleton scope declared in the metadata has to be enforced by the component
 * around it.
 */
package com.solvefen.android.domain.di;

import com.solvefen.android.domain.service.IConfigDataService;
import com.solvefen.android.domain.usecase.user.SaveShowBookHotelLinkUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class UserUseCaseModule_ProvideSaveShowBookHotelLinkUseCaseFactory implements Factory<SaveShowBookHotelLinkUseCase> {
  private final Provider<IConfigDataService> iConfigDataServiceProvider;

  public UserUseCaseModule_ProvideSaveShowBookHotelLinkUseCaseFactory(
      Provider<IConfigDataService> iConfigDataServiceProvider) {
    this.iConfigDataServiceProvider = iConfigDataServiceProvider;
  }

  @Override
  public SaveShowBookHotelLinkUseCase get() {
    return provideSaveShowBookHotelLinkUseCase(iConfigDataServiceProvider.get());
  }

  public static UserUseCaseModule_ProvideSaveShowBookHotelLinkUseCaseFactory create(
      Provider<IConfigDataService> iConfigDataServiceProvider) {
    return new UserUseCaseModule_ProvideSaveShowBookHotelLinkUseCaseFactory(iConfigDataServiceProvider);
  }

  public static SaveShowBookHotelLinkUseCase provideSaveShowBookHotelLinkUseCase(
      IConfigDataService iConfigDataService) {
    // A null from UserUseCaseModule fails here with an exception instead of flowing on into
    // consumers.
    return Preconditions.checkNotNullFromProvides(UserUseCaseModule.INSTANCE.provideSaveShowBookHotelLinkUseCase(iConfigDataService));
  }
}
