/*
 * Builds the IOldConfigDataService from the SharedPreferences qualified as
 * AppConfigOldSharedPrefs. This keeps it apart from the preferences behind IConfigDataService,
 * which use the AppConfigSharedPrefs qualifier. get() resolves the preferences and calls
 * BaseModule.provideOldConfigDataService each time, and the static method does the same with
 * preferences the caller already holds.
 */
package com.solvefen.android.data.di;

import android.content.SharedPreferences;

import com.solvefen.android.domain.service.IOldConfigDataService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.solvefen.android.data.di.BaseModule.AppConfigOldSharedPrefs")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class BaseModule_ProvideOldConfigDataServiceFactory implements Factory<IOldConfigDataService> {
  private final BaseModule module;

  // The qualifier in the metadata selects the old-config preferences binding for this provider.
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public BaseModule_ProvideOldConfigDataServiceFactory(BaseModule module,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.module = module;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public IOldConfigDataService get() {
    return provideOldConfigDataService(module, sharedPreferencesProvider.get());
  }

  public static BaseModule_ProvideOldConfigDataServiceFactory create(BaseModule module,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new BaseModule_ProvideOldConfigDataServiceFactory(module, sharedPreferencesProvider);
  }

  public static IOldConfigDataService provideOldConfigDataService(BaseModule instance,
      SharedPreferences sharedPreferences) {
    // A null service from the module ends in a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideOldConfigDataService(sharedPreferences));
  }
}
