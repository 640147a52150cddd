/*
 * Supplies SaveWaypointMode objects to Dagger. get() resolves an IConfigDataService and forwards
 * it to UserUseCaseModule.INSTANCE through the static provide method, which rejects null.
 */
package com.solvefen.android.domain.di;

import com.solvefen.android.domain.service.IConfigDataService;
import com.solvefen.android.domain.usecase.setting.SaveWaypointMode;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class UserUseCaseModule_ProvideSaveWaypointModeFactory implements Factory<SaveWaypointMode> {
  /**
   * Only the provider is kept here, never a resolved service.
   */
  private final Provider<IConfigDataService> iConfigDataServiceProvider;

  public UserUseCaseModule_ProvideSaveWaypointModeFactory(
      Provider<IConfigDataService> iConfigDataServiceProvider) {
    this.iConfigDataServiceProvider = iConfigDataServiceProvider;
  }

  @Override
  public SaveWaypointMode get() {
    // The provider and the module are both asked again on each call, because nothing is cached in
    // this class.
    return provideSaveWaypointMode(iConfigDataServiceProvider.get());
  }

  public static UserUseCaseModule_ProvideSaveWaypointModeFactory create(
      Provider<IConfigDataService> iConfigDataServiceProvider) {
    // Same effect as calling the constructor with this provider.
    return new UserUseCaseModule_ProvideSaveWaypointModeFactory(iConfigDataServiceProvider);
  }

  public static SaveWaypointMode provideSaveWaypointMode(IConfigDataService iConfigDataService) {
    // checkNotNullFromProvides throws on a null return, so Dagger never injects a null
    // SaveWaypointMode.
    return Preconditions.checkNotNullFromProvides(UserUseCaseModule.INSTANCE.provideSaveWaypointMode(iConfigDataService));
  }
}
