/*
 * Supplies the SharedPreferences bound under the AppConfigOldSharedPrefs qualifier by passing the
 * application Context to BaseModule.provideAppConfigOldSharedPrefs. The factory stores no
 * instance: every get() reads the context provider and calls the module method again.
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
    "com.solvefen.android.data.di.BaseModule.AppConfigOldSharedPrefs",
    "dagger.hilt.android.qualifiers.ApplicationContext"
})
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class BaseModule_ProvideAppConfigOldSharedPrefsFactory implements Factory<SharedPreferences> {
  private final BaseModule module;

  private final Provider<Context> contextProvider;

  public BaseModule_ProvideAppConfigOldSharedPrefsFactory(BaseModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferences get() {
    // The context is resolved on each get(), not when the factory is constructed.
    return provideAppConfigOldSharedPrefs(module, contextProvider.get());
  }

  public static BaseModule_ProvideAppConfigOldSharedPrefsFactory create(BaseModule module,
      Provider<Context> contextProvider) {
    return new BaseModule_ProvideAppConfigOldSharedPrefsFactory(module, contextProvider);
  }

  public static SharedPreferences provideAppConfigOldSharedPrefs(BaseModule instance,
      Context context) {
    // A null from the module throws a NullPointerException here; the same qualifier marks the
    // SharedPreferences input of the IOldConfigDataService factory.
    return Preconditions.checkNotNullFromProvides(instance.provideAppConfigOldSharedPrefs(context));
  }
}
