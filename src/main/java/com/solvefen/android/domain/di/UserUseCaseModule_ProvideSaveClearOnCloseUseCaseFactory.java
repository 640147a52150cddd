/*
 * Supplies SaveClearOnCloseUseCase instances made from the config data service, which get() pulls
 * from its provider and passes to UserUseCaseModule.INSTANCE.
 */
package com.solvefen.android.domain.di;

import com.solvefen.android.domain.service.IConfigDataService;
import com.solvefen.android.domain.usecase.user.SaveClearOnCloseUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class UserUseCaseModule_ProvideSaveClearOnCloseUseCaseFactory implements Factory<SaveClearOnCloseUseCase> {
  /**
   * The field is final and set once, so the same provider backs every get().
   */
  private final Provider<IConfigDataService> iConfigDataServiceProvider;

  public UserUseCaseModule_ProvideSaveClearOnCloseUseCaseFactory(
      Provider<IConfigDataService> iConfigDataServiceProvider) {
    this.iConfigDataServiceProvider = iConfigDataServiceProvider;
  }

  @Override
  public SaveClearOnCloseUseCase get() {
    // The provider lookup and the module call both happen on each invocation, and no result is
    // kept between calls.
    return provideSaveClearOnCloseUseCase(iConfigDataServiceProvider.get());
  }

  /**
   * A static shortcut around the constructor that returns a new factory on each call.
   */
  public static UserUseCaseModule_ProvideSaveClearOnCloseUseCaseFactory create(
      Provider<IConfigDataService> iConfigDataServiceProvider) {
    return new UserUseCaseModule_ProvideSaveClearOnCloseUseCaseFactory(iConfigDataServiceProvider);
  }

  public static SaveClearOnCloseUseCase provideSaveClearOnCloseUseCase(
      IConfigDataService iConfigDataService) {
    // A null return from the module throws a NullPointerException here rather than reaching the
    // injection site.
    return Preconditions.checkNotNullFromProvides(UserUseCaseModule.INSTANCE.provideSaveClearOnCloseUseCase(iConfigDataService));
  }
}
