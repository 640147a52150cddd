/*
 * Supplies the SharedPreferences bound under the AppConfigSharedPrefs qualifier, a binding
 * separate from the old-config preferences, by passing the application Context to
 * BaseModule.provideAppConfigSharedPrefs. No preferences object is kept, so each get() asks the
 * module again.
 */
package com.solvefen.android.data.di;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata({
    "com.solvefen.android.data.di.BaseModule.AppConfigSharedPrefs",
    "dagger.hilt.android.qualifiers.ApplicationContext"
})
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class BaseModule_ProvideAppConfigSharedPrefsFactory implements Factory<SharedPreferences> {
  private final BaseModule module;

  private final Provider<Context> contextProvider;

  public BaseModule_ProvideAppConfigSharedPrefsFactory(BaseModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferences get() {
    // The context provider is read only when get() runs.
    return provideAppConfigSharedPrefs(module, contextProvider.get());
  }

  public static BaseModule_ProvideAppConfigSharedPrefsFactory create(BaseModule module,
      Provider<Context> contextProvider) {
    return new BaseModule_ProvideAppConfigSharedPrefsFactory(module, contextProvider);
  }

  public static SharedPreferences provideAppConfigSharedPrefs(BaseModule instance, Context context) {
    // A null return throws a NullPointerException; this qualifier also selects the
    // SharedPreferences that the IConfigDataService factory receives.
    return Preconditions.checkNotNullFromProvides(instance.provideAppConfigSharedPrefs(context));
  }
}
