/*
 * Produces SaveWayPointInvalidStateCheckedPreferenceUseCase objects for Dagger. get() resolves an
 * IConfigDataService from its provider and passes it to the static provide method. That method
 * calls the matching method on UserUseCaseModule.INSTANCE and fails fast on a null result.
 */
package com.solvefen.android.domain.di;

import com.solvefen.android.domain.service.IConfigDataService;
import com.solvefen.android.domain.usecase.waypoint.SaveWayPointInvalidStateCheckedPreferenceUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The scope annotation only records Singleton, while this class builds anew on each get().
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class UserUseCaseModule_ProvideSaveWayPointInvalidStateCheckedPreferenceUseCaseFactory implements Factory<SaveWayPointInvalidStateCheckedPreferenceUseCase> {
  /**
   * Resolved lazily: its get() runs only inside this factory's get().
   */
  private final Provider<IConfigDataService> iConfigDataServiceProvider;

  public UserUseCaseModule_ProvideSaveWayPointInvalidStateCheckedPreferenceUseCaseFactory(
      Provider<IConfigDataService> iConfigDataServiceProvider) {
    this.iConfigDataServiceProvider = iConfigDataServiceProvider;
  }

  @Override
  public SaveWayPointInvalidStateCheckedPreferenceUseCase get() {
    // The resolved service is passed straight through, and any exception from the provider
    // propagates before the module is reached.
    return provideSaveWayPointInvalidStateCheckedPreferenceUseCase(iConfigDataServiceProvider.get());
  }

  /**
   * Wraps the given provider exactly as the constructor does.
   */
  public static UserUseCaseModule_ProvideSaveWayPointInvalidStateCheckedPreferenceUseCaseFactory create(
      Provider<IConfigDataService> iConfigDataServiceProvider) {
    return new UserUseCaseModule_ProvideSaveWayPointInvalidStateCheckedPreferenceUseCaseFactory(iConfigDataServiceProvider);
  }

  public static SaveWayPointInvalidStateCheckedPreferenceUseCase provideSaveWayPointInvalidStateCheckedPreferenceUseCase(
      IConfigDataService iConfigDataService) {
    // Null from the module method is turned into a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(UserUseCaseModule.INSTANCE.provideSaveWayPointInvalidStateCheckedPreferenceUseCase(iConfigDataService));
  }
}
