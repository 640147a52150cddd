/*
 * Dagger factory for SaveIncludePlaceUseCase. Each call to get pulls an IConfigDataService from
 * the stored provider and hands it to the static provide method, which delegates to
 * UserUseCaseModule's INSTANCE. The factory itself keeps no instance. Any singleton reuse declared
 * in its scope metadata has to be applied by the component that wraps it. The component builds the
 * factory through create.
 */
package com.solvefen.android.domain.di;

import com.solvefen.android.domain.service.IConfigDataService;
import com.solvefen.android.domain.usecase.user.SaveIncludePlaceUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class UserUseCaseModule_ProvideSaveIncludePlaceUseCaseFactory implements Factory<SaveIncludePlaceUseCase> {
  private final Provider<IConfigDataService> iConfigDataServiceProvider;

  public UserUseCaseModule_ProvideSaveIncludePlaceUseCaseFactory(
      Provider<IConfigDataService> iConfigDataServiceProvider) {
    this.iConfigDataServiceProvider = iConfigDataServiceProvider;
  }

  @Override
  public SaveIncludePlaceUseCase get() {
    return provideSaveIncludePlaceUseCase(iConfigDataServiceProvider.get());
  }

  public static UserUseCaseModule_ProvideSaveIncludePlaceUseCaseFactory create(
      Provider<IConfigDataService> iConfigDataServiceProvider) {
    return new UserUseCaseModule_ProvideSaveIncludePlaceUseCaseFactory(iConfigDataServiceProvider);
  }

  public static SaveIncludePlaceUseCase provideSaveIncludePlaceUseCase(
      IConfigDataService iConfigDataService) {
    // checkNotNullFromProvides throws if the module returns null, so a null use case never reaches
    // an injection site.
    return Preconditions.checkNotNullFromProvides(UserUseCaseModule.INSTANCE.provideSaveIncludePlaceUseCase(iConfigDataService));
  }
}
