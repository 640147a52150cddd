/*
 * Supplies the AppDatabase for Dagger by passing the application Context to
 * BaseModule.provideAppDatabase. Nothing is cached in the factory, so each get() asks the module
 * to build the database again, and the Singleton scope in the metadata is not applied by this
 * class itself.
 */
package com.solvefen.android.data.di;

import android.content.Context;

import com.solvefen.android.data.db.AppDatabase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class BaseModule_ProvideAppDatabaseFactory implements Factory<AppDatabase> {
  private final BaseModule module;

  private final Provider<Context> contextProvider;

  public BaseModule_ProvideAppDatabaseFactory(BaseModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public AppDatabase get() {
    return provideAppDatabase(module, contextProvider.get());
  }

  public static BaseModule_ProvideAppDatabaseFactory create(BaseModule module,
      Provider<Context> contextProvider) {
    return new BaseModule_ProvideAppDatabaseFactory(module, contextProvider);
  }

  public static AppDatabase provideAppDatabase(BaseModule instance, Context context) {
    // A null database from the module is rejected with a NullPointerException before any caller
    // receives it.
    return Preconditions.checkNotNullFromProvides(instance.provideAppDatabase(context));
  }
}
