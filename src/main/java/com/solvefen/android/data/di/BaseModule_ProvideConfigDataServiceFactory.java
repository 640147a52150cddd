/*
 * Builds the IConfigDataService from the SharedPreferences bound under the AppConfigSharedPrefs
 * qualifier, via BaseModule.provideConfigDataService. get() pulls the preferences from their
 * provider at call time, so they are resolved only when get() runs. create() builds the factory,
 * and the static method calls the module directly with a SharedPreferences the caller already has.
 */
package com.solvefen.android.data.di;

import android.content.SharedPreferences;

import com.solvefen.android.domain.service.IConfigDataService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.solvefen.android.data.di.BaseModule.AppConfigSharedPrefs")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class BaseModule_ProvideConfigDataServiceFactory implements Factory<IConfigDataService> {
  private final BaseModule module;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public BaseModule_ProvideConfigDataServiceFactory(BaseModule module,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.module = module;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public IConfigDataService get() {
    return provideConfigDataService(module, sharedPreferencesProvider.get());
  }

  public static BaseModule_ProvideConfigDataServiceFactory create(BaseModule module,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new BaseModule_ProvideConfigDataServiceFactory(module, sharedPreferencesProvider);
  }

  public static IConfigDataService provideConfigDataService(BaseModule instance,
      SharedPreferences sharedPreferences) {
    // Rejects a null service with a NullPointerException, so the config service is never injected
    // as null.
    return Preconditions.checkNotNullFromProvides(instance.provideConfigDataService(sharedPreferences));
  }
}
