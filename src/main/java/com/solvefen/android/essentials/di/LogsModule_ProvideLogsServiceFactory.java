/*
 * Builds the Logs service from the application Context through LogsModule.INSTANCE. The context is
 * fetched from its provider each time get() runs, not when the factory is constructed.
 */
package com.solvefen.android.essentials.di;

import android.content.Context;

import com.solvefen.android.domain.logs.Logs;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Singleton is metadata here. get() creates a new Logs on each call, so single-instance behaviour
 * must come from caching wrapped around this factory.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class LogsModule_ProvideLogsServiceFactory implements Factory<Logs> {
  private final Provider<Context> contextProvider;

  public LogsModule_ProvideLogsServiceFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public Logs get() {
    return provideLogsService(contextProvider.get());
  }

  public static LogsModule_ProvideLogsServiceFactory create(Provider<Context> contextProvider) {
    return new LogsModule_ProvideLogsServiceFactory(contextProvider);
  }

  public static Logs provideLogsService(Context context) {
    // Fails with NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(LogsModule.INSTANCE.provideLogsService(context));
  }
}
